/*
 * Shows a paged, pull-to-refresh list of repair tasks for the status passed in the fragment
 * arguments. Refresh and load-more callbacks call the presenter's fetchEquipmentItem with status
 * and pageIndex. The presenter answers through showEquipmentItem, which replaces or extends the
 * items list, advances the page and switches load-more on or off. A RefreshEvent posted on
 * EventBus can start the same refresh from elsewhere.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.RepairActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.ComponentFactory;
import app.zaldavel.ZaldaVelListPresenter2;
import app.workorder.EquipmentItemInspectContract;
import divider.DividerDecoration;
import equipment.task.RepairTaskAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairFragment extends XDaggerRefreshRecycleFragment implements EquipmentItemInspectContract.View2 {

    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int pageIndex = 0;
    private int pageSize = 10;
    private String status = "todo";
    /**
     * Set by refreshData and cleared by loadMore; showEquipmentItem reads it to choose between
     * replacing and extending the list. The first request from initView leaves it false, so it
     * appends to the empty list.
     */
    private boolean isRefresh = false;
    private List<ZaldaVelItemDataEntity.ItemBean> items = new ArrayList<>();

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return createTaskAdapter();
    }

    // 设备任务列表
    public RepairTaskAdapter createTaskAdapter() {
        return new RepairTaskAdapter(getActivity(), status, R.layout.item_repair_task, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onMessageEvent receives nothing unless the
        // fragment is registered.
        EventBus.getDefault().register(this);
        status = getArguments().getString("status");
    }

    @Override
    public void initInjector(Bundle savedInstanceState) {
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        ((RepairTaskAdapter) adapter).setEmptyView(R.layout.layout_nodata);
        requestPage();
    }

    private void requestPage() {
        ((ZaldaVelListPresenter2) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        isRefresh = true;
        pageIndex = 0;
        ((ZaldaVelListPresenter2) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        isRefresh = false;
        ((ZaldaVelListPresenter2) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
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
        // Clearing here rather than in refreshData keeps the old rows visible until the new page
        // arrives.
        if (isRefresh) {
            items.clear();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // pageIndex advances only on a non-empty page, so after an empty reply the next load-more
        // asks for the same page again.
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            items.addAll(data.getEntities());
            pageIndex++;
        }
        ((RepairTaskAdapter) adapter).notifyDataSetChanged();
        if ("todo".equals(status) && data != null) {
            ((RepairActivity) getActivity()).selectTab(data.getTotalRecords());
        }
        // Example with totalRecords 25 and pageSize 10: after pages of 10, 10 and 5 the list holds
        // 25, so 25 > 25 fails and load-more is switched off without a toast, since the no-more
        // message appears only for an empty page. While the list is still empty this block is
        // skipped and load-more keeps its previous state.
        if (data != null && items.size() != 0 && data.getEntities() != null) {
            if (data.getEntities().size() > 0 && data.getTotalRecords() > items.size()) {
                super.refreshLayout.setEnableLoadMore(true);
            } else {
                super.refreshLayout.setEnableLoadMore(false);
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
