/*
 * Shows a refreshable, paged list of TobeVisitedEntity rows, 20 per page. onRefreshData and
 * onLoadMoreData ask the presenter for page pageIndex. The presenter answers through
 * showTobeVisitedPage, which fills the shared entities list, or through showMessage. A
 * RefreshEvent of type "tobevisitedfragment" posted on the default EventBus reloads the list from
 * page 0. Tapping a row's itemView child opens the visit list for that row when its complete
 * amount is above zero, and tapping any other child opens VisitingActionActivity.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ClickUtils;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.TobeVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import app.customer.presenter.TobeVisitedPresenter;
import app.di.ComponentFactory;
import app.visit.TobeVisitedPageContract;
import customer.visit.adapter.TobeVisitedAdapter;
import divider.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TobeVisitedFragment extends XDaggerRefreshRecycleFragment implements TobeVisitedPageContract.View2 {
    private int pageIndex = 0;
    private int pageSize = 20;

    /**
     * Handed to the adapter in createAdapter6, so changes here show up once the adapter is
     * notified.
     */
    private List<TobeVisitedEntity> entities = new ArrayList<>(); //待拜访集合数据

    @Override
    public BaseQuickAdapter createAdapter() {
        return createAdapter6();
    }

    @Override
    public void onRefreshData() {
        refreshLayout.resetNoMoreData();
        // Resetting to 0 makes the next showTobeVisitedPage clear the list before adding rows.
        pageIndex = 0;
        ((TobeVisitedPresenter) presenter).fetchTobeVisitedPage(pageIndex, pageSize);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so onEvent receives RefreshEvent posts. The matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoadMoreData() {
        ((TobeVisitedPresenter) presenter).fetchTobeVisitedPage(pageIndex, pageSize);
    }

    public TobeVisitedAdapter createAdapter6() {
        return new TobeVisitedAdapter(getActivity(), R.layout.item_tobe_visited, entities);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.base_refresh_recycler_view;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Requests the first page as soon as the views are set up, before the divider and the
        // click listener are attached.
        onRefreshData();
        recyclerView.addItemDecoration(new DividerDecoration(mContext,
                1, 20, getResources().getColor(R.color.common_bg)));
        ((TobeVisitedAdapter) adapter).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row opens CustomerVisitListActivity with its id only when getCompleteAmount
                // is above zero. For example, 0 does nothing and 3 opens the list.
                if (view.getId() == R.id.itemView) {
                    if(((TobeVisitedEntity) ((TobeVisitedAdapter) adapter).getData().get(i)).getCompleteAmount() > 0){
                        startActivity(CustomerVisitListActivity.newIntent(getActivity(), ((TobeVisitedEntity) ((TobeVisitedAdapter) adapter).getData().get(i)).getId()));
                    }
                }else {
                    // Taps on any other child open VisitingActionActivity with the row id. The tap
                    // is skipped when ClickUtils.isFastClick returns true.
                    if (!ClickUtils.isFastClick()) {
                        startActivity(VisitingActionActivity.createIntent(getActivity(), ((TobeVisitedEntity) ((TobeVisitedAdapter) adapter).getData().get(i)).getId()));
                    }
                }

            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        ComponentFactory.createServiceComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void showTobeVisitedPage(PageData data) {
        if (data != null && data.getEntities() != null) {
            if (pageIndex == 0) {
                entities.clear();
                ((TobeVisitedAdapter) adapter).setEmptyView(R.layout.layout_nodata);
            }
            entities.addAll(data.getEntities());
            // The next page index advances only when entities arrived.
            pageIndex++;
            ((TobeVisitedAdapter) adapter).notifyDataSetChanged();
        }
        finishRefreshing();
        // Load-more stays on while the loaded rows are fewer than getTotalRecords. For example, 20
        // of 50 keeps it on, and 60 of 60 turns it off.
        if (data != null) refreshLayout.setEnableLoadMore(((TobeVisitedAdapter) adapter).getData().size() >= data.getTotalRecords() ? false : true);
    }

    /**
     * Delivered on the main thread, so the reload and the list changes it causes run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only events carrying exactly this refresh type reload the list. Events of any other type
        // are ignored.
        if (event.getRefreshType().equals("tobevisitedfragment")) {
            onRefreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        finishRefreshing();
    }
}
