/*
 * Lists AlreadyVisitedEntity rows for one id passed in the launching intent, 20 per page, and
 * opens VisitedDetailsActivity when a row is tapped. newIntent stores the id under the "id" extra.
 * initData, refreshData and loadMoreData each read it back, with 0 if it is absent, and ask the
 * presenter for page pageIndex. The presenter answers through showAlreadyVisited, which replaces
 * or appends rows in the shared entities list and advances pageIndex, or through showMessage. Both
 * answer paths end the refresh indicator.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lorsara.arms.base.BaseRefreshRecyclerViewActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.AlreadyVisitedEntity;
import app.customer.presenter.AlreadyVisitedPresenter;
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;
import app.visit.TobeVisitedListContract;
import customer.visit.adapter.AlreadyVisitedAdapter;
import divider.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CustomerVisitListActivity extends BaseRefreshRecyclerViewActivity implements TobeVisitedListContract.View2 {
    /**
     * Next page to request. It is reset to 0 on refresh and advanced only after a reply that
     * carries entities.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * The same list is handed to the adapter in createAdapter5, so clearing or appending here
     * changes what the adapter shows once it is notified.
     */
    private List<AlreadyVisitedEntity> entities = new ArrayList<>();

    @Override
    public BaseQuickAdapter createAdapter() {
        return createAdapter5();
    }

    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, CustomerVisitListActivity.class);
        // Read back with getIntExtra("id", 0), so a missing extra fetches for id 0.
        intent.putExtra("id", id);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //下拉刷新 下啦加载
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRecyclerView.addItemDecoration(new DividerDecoration(this,
                1, 20, getResources().getColor(R.color.common_bg)));

        ((AlreadyVisitedAdapter) mAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(CustomerVisitListActivity.this, VisitedDetailsActivity.class);
                // Takes the row from the adapter's data at the tapped position and passes its id
                // on under the same "id" key.
                intent.putExtra("id", ((AlreadyVisitedEntity) ((AlreadyVisitedAdapter) mAdapter).getData().get(i)).getId());
                startActivity(intent);
            }
        });
    }

    public AlreadyVisitedAdapter createAdapter5() {
        return new AlreadyVisitedAdapter(CustomerVisitListActivity.this, R.layout.item_visited, entities, true);
    }


    @Override
    public int getLayoutId2() {
        return R.layout.activity_complain_approval_progress;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.customer_visit_list));
        ((AlreadyVisitedPresenter) presenter).fetchTobeVisitedFiltered(getIntent().getIntExtra("id", 0), pageIndex, pageSize);

    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Injection here fills the presenter that the casts to AlreadyVisitedPresenter below rely
        // on.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public void showAlreadyVisited(PageData data) {
        if (data != null && data.getEntities() != null) {
            // On the first page, old rows are dropped so a refresh replaces the list instead of
            // appending to it, and the no-data layout is set as the empty view.
            if (pageIndex == 0) {
                entities.clear();
                ((AlreadyVisitedAdapter) mAdapter).setEmptyView(R.layout.layout_nodata);
            }
            entities.addAll(data.getEntities());
            ((AlreadyVisitedAdapter) mAdapter).notifyDataSetChanged();
            // The page index advances only when entities arrived, so after a null reply the next
            // load-more asks for the same page again.
            pageIndex++;
        }
        finishRefresh();
        // Load-more stays enabled while the shown rows are fewer than the total. For example, 20
        // rows of 45 keeps it on, and 40 of 40 turns it off.
        if (data != null) {
            ((AlreadyVisitedAdapter) mAdapter).setEnableLoadMore(((AlreadyVisitedAdapter) mAdapter).getData().size() >= data.getTotalRecords() ? false : true);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        finishRefresh();
    }

    @Override
    public void refreshData() {
        mRefreshLayout.resetNoMoreData();
        // Restarting at page 0 makes showAlreadyVisited clear the list when the reply comes in.
        pageIndex = 0;
        ((AlreadyVisitedPresenter) presenter).fetchTobeVisitedFiltered(getIntent().getIntExtra("id", 0), pageIndex, pageSize);
    }

    @Override
    public void loadMoreData() {
        ((AlreadyVisitedPresenter) presenter).fetchTobeVisitedFiltered(getIntent().getIntExtra("id", 0), pageIndex, pageSize);
    }
}
