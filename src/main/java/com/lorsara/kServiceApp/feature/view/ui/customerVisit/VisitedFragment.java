/*
 * Shows the visited-records list page by page in a pull-to-refresh RecyclerView. The entities list
 * is shared with the adapter, so showAlreadyVisited appends each page into it and then notifies
 * the adapter. pageIndex counts the pages received and is sent with a pageSize of 20 on each
 * request. Refresh resets pageIndex to 0, so the next result clears the list first. Load-more is
 * turned off once the adapter holds at least the server's total record count, and tapping a row
 * opens VisitedDetailsActivity with that record's id.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.customer.presenter.AlreadyVisitedPresenter;
import app.visit.TobeVisitedListContract;
import customer.visit.adapter.AlreadyVisitedAdapter;
import app.di.ComponentFactory;
import divider.DividerDecoration;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.AlreadyVisitedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已访问列表
 */
public class VisitedFragment extends XDaggerRefreshRecycleFragment implements TobeVisitedListContract.View2{

    private List<AlreadyVisitedEntity> entities = new ArrayList<>();
    /**
     * Index of the next page to request. It only advances when a page with non-null entities
     * arrives, so a failed request asks for the same page again on the next load.
     */
    private int pageIndex = 0;
    private int pageSize = 20;

    @Override
    public BaseQuickAdapter createAdapter() {
        return createAdapter7();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void onRefreshData() {
        // Clears the no-more-data state left by an earlier last page, then starts again from page
        // 0.
        refreshLayout.resetNoMoreData();
        pageIndex = 0;
        ((AlreadyVisitedPresenter) presenter).fetchTobeVisited(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreData() {
        ((AlreadyVisitedPresenter) presenter).fetchTobeVisited(pageIndex, pageSize);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        ((AlreadyVisitedPresenter) presenter).fetchTobeVisited(pageIndex, pageSize);
        // A divider of 20 in the common background colour separates the rows.
        recyclerView.addItemDecoration(new DividerDecoration(mContext, LinearLayout.VERTICAL, 20, getResources().getColor(R.color.common_bg)));
        ((AlreadyVisitedAdapter)adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                Intent intent =new Intent(getActivity(),VisitedDetailsActivity.class);
                // The id comes from the adapter's data at the tapped position and becomes the "id"
                // extra that VisitedDetailsActivity reads, which uses 0 if the extra is absent.
                intent.putExtra("id",((AlreadyVisitedAdapter)adapter).getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    public AlreadyVisitedAdapter createAdapter7() {
        // The adapter is built on the same entities list that showAlreadyVisited changes. That is
        // why clearing and adding there, followed by notifyDataSetChanged, updates the screen.
        return new AlreadyVisitedAdapter(getActivity(), R.layout.item_visited, entities, false);
    }

    @Override
    public void showAlreadyVisited(PageData entity) {
        if(entity != null && entity.getEntities() != null) {
            // Page 0 means a fresh load: the old rows are dropped and the empty-state layout is
            // set, to show when the new page has no rows.
            if (pageIndex == 0) {
                entities.clear();
                ((AlreadyVisitedAdapter)adapter).setEmptyView(R.layout.layout_nodata);
            }
            entities.addAll(entity.getEntities());
            ((AlreadyVisitedAdapter)adapter).notifyDataSetChanged();
            // Example: after two pages of 20 have arrived, pageIndex is 2 and the list holds 40
            // rows.
            pageIndex++;
        }
        finishRefreshing();
        if (entity != null) {
            // Load-more stays on while the rows shown are fewer than the total. With 45 total and
            // 40 shown it stays on; once the third page brings the count to 45, it turns off.
            refreshLayout.setEnableLoadMore(((AlreadyVisitedAdapter)adapter).getData().size() >= entity.getTotalRecords()?false:true);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
        // Refreshing is also stopped on messages such as errors, so the refresh indicator does not
        // keep running.
        finishRefreshing();
    }
}
