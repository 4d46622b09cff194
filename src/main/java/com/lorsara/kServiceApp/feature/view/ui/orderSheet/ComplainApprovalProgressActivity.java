/*
 * List screen that shows the approval progress of one complaint work order. onCreate reads the
 * order id, turns pull-to-refresh off and load-more on, and requests the data. The presenter
 * answers through showApprovalProgress or showMessage, and both end the refresh state. The entries
 * live in one list that the adapter is built over and that is refilled in place.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorsara.arms.base.BaseRefreshRecyclerViewActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainApprovalProgressEntity;

import app.adapter.complain.ComplainProgressAdapter;
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;
import app.worksheet.ComplaintApprovalProgress;
import presenter.ComplainApprovalProgressPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComplainApprovalProgressActivity extends BaseRefreshRecyclerViewActivity implements ComplaintApprovalProgress.View2 {

    private int workOrderId;
    /**
     * The adapter is constructed with this list, so results are written into it with clear and
     * addAll instead of assigning a new list.
     */
    private List<ComplainApprovalProgressEntity.EntitiesBean> entities = new ArrayList<>();

    /**
     * 创建Adapter对象
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        return createAdapter20();
    }

    public static Intent newIntent(Context context, int workOrderId) {
        Intent intent = new Intent(context, ComplainApprovalProgressActivity.class);
        intent.putExtra("id", workOrderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workOrderId = getIntent().getIntExtra("id", 0);
        // With refresh disabled, the only loads are this first refreshData call and load-more
        // requests, whose handler has an empty body.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    public ComplainProgressAdapter createAdapter20() {
        return new ComplainProgressAdapter(this, R.layout.item_work_order_schedule,
                entities);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_complain_approval_progress;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.schedule_work_order));
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public void showApprovalProgress(ComplainApprovalProgressEntity entity) {
        // The list is cleared before the null check, so a null result or a null entity list adds
        // no entries. The adapter is notified only when entries were added.
        entities.clear();
        finishRefresh();
        if (entity != null && entity.getEntities() != null) {
            entities.addAll(entity.getEntities());
            ((ComplainProgressAdapter) mAdapter).notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        finishRefresh();
        ToastUtils.show(message);
    }

    @Override
    public void refreshData() {
        // Resets the no-more-data flag before each request so that load-more can trigger again
        // after an earlier end.
        mRefreshLayout.resetNoMoreData();
        ((ComplainApprovalProgressPresenter) presenter).loadApprovalProgress(workOrderId);
    }

    @Override
    public void loadMoreData() {

    }
}
