/*
 * Shows the schedule of a work item in a pull-to-refresh list. The work item id and the title come
 * from the intent extras "wiid" and "title". The injected presenter fetches the schedule and
 * reports back through showOrderSchedule or showError. Both callbacks end the refresh animation.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.OrderScheduleEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.contract.OrderScheduleContract;
import app.di.ComponentFactory;
import app.schedule.adapter.OrderScheduleAdapter;
import app.ui.TitleBarUtils;
import workitem.presenter.OrderSchedulePresenter;

public class OrderScheduleActivity extends XDaggerActivity<OrderSchedulePresenter> implements OrderScheduleContract.OrderScheduleView {
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderScheduleAdapter scheduleAdapter;
    private String workItemId;
    private String title;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_schedule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        workItemId = getIntent().getStringExtra("wiid");
        title = getIntent().getStringExtra("title");

        TitleBarUtils.enableBackNavigation(this);
        // The intent title replaces the title-bar text only when it is present and non-empty.
        if (title != null && !title.isEmpty()) {
            TitleBarUtils.setCenterText(this, title);
        }

        // The first load runs only for a non-empty id. A pull-to-refresh reuses the same
        // workItemId from the intent.
        if (workItemId != null && !workItemId.isEmpty()) {
            presenter.requestOrderSchedule(workItemId);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.requestOrderSchedule(workItemId);
            }
        });
        refreshLayout.isRefreshing();
    }

    @Override
    public void showOrderSchedule(OrderScheduleEntity.DataBean dataBean) {
        // Each successful response with entities builds a new adapter. When the data or its
        // entities are null, the list keeps what it showed before.
        if (dataBean != null && dataBean.getEntities() != null) {
            scheduleAdapter = new OrderScheduleAdapter(this, dataBean);
            listView.setAdapter(scheduleAdapter);
        }
        // The refresh is finished in both the success and the error callbacks, so the spinner
        // stops either way.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showError(msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public void initInjector(Bundle savedInstanceState) {
        // Injects this activity through the activity component, which supplies the presenter used
        // in initData.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }
}
