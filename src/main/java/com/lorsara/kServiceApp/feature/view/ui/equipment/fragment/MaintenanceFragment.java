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
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.MaintenanceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.ComponentFactory;
import app.zaldavel.PatrolTaskListPresenter;
import app.workorder.EquipmentItemRepairContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import divider.DividerDecoration;
import equipment.task.ZaldaVelAdapter2;

public class MaintenanceFragment extends XDaggerRefreshRecycleFragment implements EquipmentItemRepairContract.View2 {

    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Index of the next page to request. It starts at 0, reloadData resets it, and it advances
     * only when a response carries at least one entity.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * onCreate overwrites this with the "status" argument, and both the adapter and every fetch
     * use the value held at that moment.
     */
    private String status ="todo";
    /**
     * Set by reloadData so that the next response replaces the list instead of appending to it.
     * Only loadMore clears it again.
     */
    private boolean refreshing = false;
    /**
     * This is the same list instance given to the adapter, so clearing or filling it and then
     * calling notifyDataSetChanged changes what the list shows.
     */
    private List<ZaldaVelItemDataEntity.ItemBean> items = new ArrayList<>();

    @Override
    public BaseQuickAdapter createAdapter() {
        return createAdapter14();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so onMessageEvent receives
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        status = getArguments().getString("status");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    /**
     * The adapter gets status as it stands when this runs, so onCreate must already have read the
     * argument.
     */
    public ZaldaVelAdapter2 createAdapter14() {
        return new ZaldaVelAdapter2(getActivity(), status,R.layout.item_maintenance_task, items);
    }

    @Override
    public void initInject(@Nullable Bundle savedInstanceState) {
        ComponentFactory.createServiceComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Draws a 20-unit divider in the common background color between rows, shows the no-data
        // layout when the list is empty, and then requests the first page.
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), RecyclerView.VERTICAL, 20, getResources().getColor(R.color.common_bg)));
        ((ZaldaVelAdapter2) adapter).setEmptyView(R.layout.layout_nodata);
        loadData();
    }

    /**
     * Fetches the current page without setting refreshing, so the result is appended.
     */
    private void loadData() {
        ((PatrolTaskListPresenter) presenter).fetchEquipmentItem(status,page,pageSize);
    }

    private void reloadData() {
        refreshing = true;
        page = 0;
        ((PatrolTaskListPresenter) presenter).fetchEquipmentItem(status,page,pageSize);
    }

    private void loadMore() {
        refreshing = false;
        ((PatrolTaskListPresenter) presenter).fetchEquipmentItem(status,page,pageSize);
    }

    @Override
    public void onRefreshData() {
        reloadData();
    }

    @Override
    public void onLoadMoreData() {
        loadMore();
    }

    @Override
    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
        // Clearing happens only once the response arrives, so old rows stay visible while a
        // refresh is in flight.
        if (refreshing) {
            items.clear();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // Example with 25 total records and a page size of 10: responses of 10, 10 and 5 entities
        // leave 10, 20 and 25 items, with page at 1, 2 and 3.
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            items.addAll(data.getEntities());
            page++;
        }
        ((ZaldaVelAdapter2) adapter).notifyDataSetChanged();
        if("todo".equals(MaintenanceFragment.this.status) && data != null){
            MaintenanceActivity activity = (MaintenanceActivity)getActivity();
            activity.updateTabNumber(data.getTotalRecords());
        }
        // With 25 total, load-more stays on at 10 and 20 items and turns off at 25. An empty page
        // disables it and shows the no-more toast. Nothing here runs while items is empty.
        if (data != null && items.size() != 0 && data.getEntities() != null) {
            if (data.getEntities().size() > 0 && data.getTotalRecords() > items.size()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
                if (data.getEntities().size() == 0) {
                    ToastUtils.show(getString(R.string.eaf_task_no_more));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refresh) {
        if ("eaf_task_refresh".equals(refresh.getRefreshType())) {
            if ("todo".equals(MaintenanceFragment.this.status)||"complete".equals(MaintenanceFragment.this.status)) {
                reloadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
