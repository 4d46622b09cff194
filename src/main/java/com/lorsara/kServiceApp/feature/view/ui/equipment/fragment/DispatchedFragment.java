package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.DispatchCenterActivity;

import app.di.ComponentFactory;
import app.zaldavel.DispatchTaskPresenter;
import app.workorder.EquipmentItemSearchContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import divider.DividerDecoration;
import equipment.task.ZaldaVelStatusAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已派遣: the dispatch center's paged list of dispatched tasks for one "status" (todo, complete or
 * closed). The todo count goes to the dispatch center's tab badge.
 */
public class DispatchedFragment extends XDaggerRefreshRecycleFragment implements EquipmentItemSearchContract.View2 {

    /**
     * Zero-based number of the next page to request. It advances only after a non-empty page.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private String status = "todo";
    private boolean isRefresh = false;
    private List<ZaldaVelItemDataEntity.ItemBean> items = new ArrayList<>();

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ZaldaVelStatusAdapter(getActivity(), status, R.layout.item_dispatched_task, items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        status = getArguments().getString("status");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createServiceComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        ((ZaldaVelStatusAdapter) adapter).setEmptyView(R.layout.layout_nodata);
        requestPage();
    }

    private void requestPage() {
        ((DispatchTaskPresenter) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        isRefresh = true;
        pageIndex = 0;
        requestPage();
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        isRefresh = false;
        requestPage();
    }

    @Override
    public void onRefreshData() {
        refreshData();
    }

    @Override
    public void onLoadMoreData() {
        loadMore();
    }

    @Override
    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
        if (isRefresh) {
            items.clear();
        }
        finishRefreshing();
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            items.addAll(data.getEntities());
            pageIndex++;
        }
        ((ZaldaVelStatusAdapter) adapter).notifyDataSetChanged();
        if ("todo".equals(status) && data != null) {
            ((DispatchCenterActivity) getActivity()).setTabNumber(data.getTotalRecords());
        }
        if (data != null && items.size() != 0 && data.getEntities() != null) {
            if (data.getEntities().size() > 0 && data.getTotalRecords() > items.size()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
                if (data.getEntities().size() == 0) {
                    ToastUtils.showInfo(getString(R.string.eaf_task_no_more));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if ("eaf_task_refresh".equals(event.getRefreshType())) {
            if ("todo".equals(status) || "complete".equals(status)) {
                refreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
