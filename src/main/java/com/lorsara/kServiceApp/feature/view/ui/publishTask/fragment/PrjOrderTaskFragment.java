/*
 * Shows one paged list of project orders, filtered by the "type" argument, and opens
 * PublicProjectOrderDetailActivity when a row is tapped. Paging works as in the published-task
 * list: pageNum starts at 0, and the presenter answers loadDistributeLeaflets through
 * showPrjOrderTasks. That callback refills the entities list the adapter was built on and advances
 * pageNum. Only type 1 reloads on a RefreshEvent, and only when the event's refresh type is
 * "DispatchCenter".
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.PrjOrderTaskEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.PublicProjectOrderDetailActivity;

import app.contract.PrjOrderTaskContract;
import app.di.ComponentFactory;
import app.task.adapter.PrjOrderTaskAdapter;
import divider.DividerDecoration;
import workitem.presenter.PrjOrderTaskPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrjOrderTaskFragment extends XDaggerRefreshRecycleFragment implements PrjOrderTaskContract.View2 {
    private int pageNum = 0;
    private int pageSize = 10;

    @Override
    public BaseQuickAdapter createAdapter() {
        return createTaskAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    private int type;
    private String status;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if this subscriber is registered a second time.
        EventBus.getDefault().register(this);
        // The fragment must be created with arguments; type is read before getStatusName uses it.
        type = getArguments().getInt("type", 0);
        parentId = getArguments().getLong("parentid", 0L);
        status = getStatusName(type);
    }

    private long parentId;

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        ((PrjOrderTaskAdapter) adapter).setEmptyView(R.layout.layout_nodata);
        ((PrjOrderTaskAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                PrjOrderTaskEntity.EntitiesBean bean = (PrjOrderTaskEntity.EntitiesBean) ((PrjOrderTaskAdapter) adapter).getData().get(position);
                // Both the row id and parentId go to the detail screen through its createIntent
                // factory.
                startActivity(PublicProjectOrderDetailActivity.createIntent(getActivity(), bean.getId(), parentId));
            }
        });

        ((PrjOrderTaskPresenter) presenter).loadDistributeLeaflets(status, pageSize, pageNum, type, true);
    }

    @Override
    public void onRefreshData() {
        refreshLayout.isRefreshing();
        // Resetting to 0 makes showPrjOrderTasks replace the rows instead of appending.
        pageNum = 0;
        ((PrjOrderTaskPresenter) presenter).loadDistributeLeaflets(status, pageSize, pageNum, type, false);
    }

    @Override
    public void onLoadMoreData() {
        ((PrjOrderTaskPresenter) presenter).loadDistributeLeaflets(status, pageSize, pageNum, type, false);
    }

    public PrjOrderTaskAdapter createTaskAdapter() {
        return new PrjOrderTaskAdapter(R.layout.adapter_item_my_publish_prj_order, entities, type, getActivity());
    }


    @Override
    public void initInject(Bundle savedInstanceState) {
        ComponentFactory.create(getFragmentModule()).inject(this);
    }


    /**
     * The adapter is built on this list, which is changed in place, so it must not be reassigned.
     */
    private List<PrjOrderTaskEntity.EntitiesBean> entities = new ArrayList<>();

    @Override
    public void showPrjOrderTasks(PrjOrderTaskEntity result) {
        if (pageNum == 0) {
            entities.clear();
        }

        if (result != null && result.getEntities() != null) {
            entities.addAll(result.getEntities());
        }
        // A null result leaves the load-more setting unchanged. Otherwise it is on while the
        // server total is larger than the row count, e.g. a total of 15 with pages of 10 stays on
        // after 10 rows and turns off after 15.
        if (result != null) {
            refreshLayout.setEnableLoadMore(result.getTotalRecords() > ((PrjOrderTaskAdapter) adapter).getData().size());
        }

        ((PrjOrderTaskAdapter) adapter).notifyDataSetChanged();
        // The next request asks for the following page, even when this result was null or empty.
        pageNum++;

        finishRefreshing();
    }

    @Override
    public void showError(String message) {
        // pageNum is not advanced, so a later load-more retries the same page.
        finishRefreshing();
        ToastUtils.show(message);
    }

    // Maps the task type to the status name used when loading project orders.
    private String getStatusName(int type) {
        String status = "";
        switch (type) {
            case 1:
            case 4:
                status = "doing";
                break;
            case 2:
            case 5:
                status = "complete";
                break;
            case 3:
            case 6:
                status = "expired";
                break;
            // Any other type, including the default 0, leaves status empty.
            default:
        }
        return status;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshEvent event) {
        if (type == 1) {
            // The equals call needs a non-null refresh type on every RefreshEvent that reaches a
            // type 1 fragment.
            if (event.getRefreshType().equals("DispatchCenter")) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
