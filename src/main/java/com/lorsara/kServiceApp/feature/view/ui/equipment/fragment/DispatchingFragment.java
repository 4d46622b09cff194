package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;

import app.di.ComponentFactory;
import app.zaldavel.DispatchTaskPresenter;
import app.workorder.EquipmentItemSearchContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import divider.DividerDecoration;
import equipment.task.ZaldaVelDispatchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待派遣: the dispatch center's paged list of tasks still waiting to be dispatched. Each row's
 * dispatch button opens the dispatch page; a refresh event brings the list up to date afterwards.
 */
public class DispatchingFragment extends XDaggerRefreshRecycleFragment implements EquipmentItemSearchContract.View2 {

    /**
     * The dispatch center's status for tasks not dispatched yet; the other page asks for
     * todo, complete and closed.
     */
    private static final String STATUS_DISPATCHING = "dispatching";

    /**
     * Zero-based number of the next page to request. It advances only after a non-empty page.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private boolean isRefresh = false;
    private List<ZaldaVelItemDataEntity.ItemBean> items = new ArrayList<>();

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ZaldaVelDispatchAdapter(getActivity(), R.layout.item_dispatching_task, items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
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
        ((ZaldaVelDispatchAdapter) adapter).setEmptyView(R.layout.layout_nodata);
        requestPage();
    }

    private void requestPage() {
        ((DispatchTaskPresenter) presenter).fetchEquipmentItem(STATUS_DISPATCHING, pageIndex, pageSize);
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
        ((ZaldaVelDispatchAdapter) adapter).notifyDataSetChanged();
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
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
