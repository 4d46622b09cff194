/*
 * Shows a paged, pull-to-refresh list of report-matter tasks for the status given in the fragment
 * arguments. Pull-down and pull-up both end in the presenter's fetchEquipmentItem with the current
 * status and pageIndex. The reply comes back through showEquipmentItem, which rebuilds or extends
 * the shared items list, moves the page counter and decides whether load-more stays enabled.
 * EventBus RefreshEvents can trigger the same refresh from other screens.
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
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.ReportMatterActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.ComponentFactory;
import app.zaldavel.ZaldaVelListOrderPresenter;
import app.workorder.EquipmentItemMaintainContract;
import divider.DividerDecoration;
import equipment.task.ReportTaskAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportMatterFragment extends XDaggerRefreshRecycleFragment implements EquipmentItemMaintainContract.View2 {

    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int pageIndex = 0;
    private int pageSize = 10;
    private String status = "todo";
    /**
     * Set by refreshData and cleared by loadMore; it tells showEquipmentItem whether the next
     * reply replaces the list or is appended. The initial request from initView keeps it false and
     * appends to the empty list.
     */
    private boolean isRefresh = false;
    private List<ZaldaVelItemDataEntity.ItemBean> items = new ArrayList<>();

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return createTaskAdapter();
    }

    // 设备任务列表
    public ReportTaskAdapter createTaskAdapter() {
        return new ReportTaskAdapter(getActivity(), status, R.layout.item_report_matter_task, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroy; without this, onMessageEvent is never called.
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
        ((ReportTaskAdapter) adapter).setEmptyView(R.layout.layout_nodata);
        requestPage();
    }

    private void requestPage() {
        ((ZaldaVelListOrderPresenter) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        isRefresh = true;
        pageIndex = 0;
        ((ZaldaVelListOrderPresenter) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        isRefresh = false;
        ((ZaldaVelListOrderPresenter) presenter).fetchEquipmentItem(status, pageIndex, pageSize);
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
        // The list is cleared only when the reply arrives, so old rows stay on screen during the
        // request.
        if (isRefresh) {
            items.clear();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // An empty page does not advance pageIndex, so the following load-more repeats the same
        // page request.
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            items.addAll(data.getEntities());
            pageIndex++;
        }
        ((ReportTaskAdapter) adapter).notifyDataSetChanged();
        if ("todo".equals(status) && data != null) {
            ((ReportMatterActivity) getActivity()).selectTab(data.getTotalRecords());
        }
        // Example, totalRecords 12 and pageSize 10: the first page leaves 10 items and 12 > 10
        // keeps load-more on; the second page of 2 gives 12, so load-more is switched off with no
        // toast, which shows only when a page comes back empty. With no items at all the block is
        // skipped and load-more is left untouched.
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
