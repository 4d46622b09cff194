/*
 * Shows one paged list of published tasks, filtered by the "type" fragment argument, and opens a
 * detail screen when a row is tapped. onCreate reads the arguments and works out a status string
 * from the type. The fragment asks the injected MyPublishTaskPresenter for pages through
 * loadDistributeLeaflets. The presenter answers through showDistributeLeaflets, which writes into
 * the entities list the adapter was built on and advances pageNum. A RefreshEvent from EventBus
 * reloads the list from page 0 for types 2 and 3 only.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.MyPublishDetailActivity;

import app.contract.WorkItemDetailContract;
import app.di.ComponentFactory;
import app.task.adapter.MyPublishTaskAdapter;
import divider.DividerDecoration;
import presenter.task.MyPublishTaskPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPublishTaskFragment extends XDaggerRefreshRecycleFragment implements WorkItemDetailContract.View2 {
    /**
     * Zero-based index of the next page to request. onRefreshData resets it to 0 and each
     * delivered page increments it, so 0 also tells the callback to replace rows rather than
     * append.
     */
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

    /**
     * Taken from the "type" argument, default 0. It selects the status, is passed to the adapter
     * and presenter, and decides whether a RefreshEvent reloads this list.
     */
    private int type;
    private String status;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must return a bundle here, so the fragment has to be created with
        // arguments. The type must be read before getStatusName uses it.
        type = getArguments().getInt("type", 0);
        parentId = getArguments().getLong("parentid", 0L);
        status = getStatusName(type);

        // EventBus throws if a subscriber that is already registered registers again, so
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Read from the "parentid" argument and passed unchanged to the detail screen as the
     * "parentid" extra.
     */
    private long parentId;

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        ((MyPublishTaskAdapter) adapter).setEmptyView(R.layout.layout_nodata);
        ((MyPublishTaskAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes the adapter's data, which holds the rows currently shown.
                MyPublishTaskEntity.EntitiesBean bean = (MyPublishTaskEntity.EntitiesBean) ((MyPublishTaskAdapter) adapter).getData().get(position);

                Intent intent = new Intent(getActivity(), MyPublishDetailActivity.class);
                intent.putExtra("parentid", parentId);
                intent.putExtra("taskitemid", bean.getTaskItemId());
                intent.putExtra("task_id", String.valueOf(bean.getId()));
                intent.putExtra("employeeId", bean.getEmployeeId());
                startActivity(intent);
            }
        });

        ((MyPublishTaskPresenter) presenter).loadDistributeLeaflets(status, pageSize, pageNum, type, true);
    }

    @Override
    public void onRefreshData() {
        // Setting pageNum back to 0 makes showDistributeLeaflets clear the old rows before adding
        // the new page.
        pageNum = 0;
        ((MyPublishTaskPresenter) presenter).loadDistributeLeaflets(status, pageSize, pageNum, type, false);
    }

    /**
     * Requests page pageNum without resetting it, so the returned rows are appended.
     */
    @Override
    public void onLoadMoreData() {
        ((MyPublishTaskPresenter) presenter).loadDistributeLeaflets(status, pageSize, pageNum, type, false);
    }

    public MyPublishTaskAdapter createTaskAdapter() {
        return new MyPublishTaskAdapter(R.layout.adapter_item_publish_task_wait, entities, type, getActivity());
    }

    @Override
    public void initInject(Bundle savedInstanceState) {
        ComponentFactory.create(getFragmentModule()).inject(this);
    }

    /**
     * List the adapter is built on. The callback clears and fills this same list and then notifies
     * the adapter, so it must never be swapped for a new list.
     */
    private List<MyPublishTaskEntity.EntitiesBean> entities = new ArrayList<>();

    @Override
    public void showDistributeLeaflets(MyPublishTaskEntity result) {
        // A pageNum of 0 means this response answers the first load or a refresh.
        if (pageNum == 0) {
            entities.clear();
        }

        if (result != null && result.getEntities() != null) {
            entities.addAll(result.getEntities());
        }
        // Load-more stays enabled while the server total is larger than the row count. For
        // example, with a total of 25 and pages of 10: after two pages 25 > 20 keeps it on, and
        // after the third 25 > 25 turns it off. A null result turns it off.
        refreshLayout.setEnableLoadMore(result != null && result.getTotalRecords() > ((MyPublishTaskAdapter) adapter).getData().size());
        ((MyPublishTaskAdapter) adapter).notifyDataSetChanged();

        // pageNum advances even for a null or empty result.
        pageNum++;
        finishRefreshing();
    }

    /**
     * pageNum is left unchanged on failure, so the next load-more asks for the same page again.
     */
    @Override
    public void showError(String message) {
        finishRefreshing();
        ToastUtils.show(message);
    }

    /**
     * The remaining View2 callbacks are not used by this list and do nothing.
     */
    @Override
    public void showWorkItemDetail(WorkItemDetailDataEntity entity) {

    }

    @Override
    public void showAuditSuccess(String message) {

    }

    @Override
    public void showWorkItemMedia(WorkItemMediaEntity entity) {

    }

    @Override
    public void showApproveSuccess(String message) {

    }

    @Override
    public void showSubmitSuccess(String message) {

    }

    @Override
    public void showDetailError(String message) {

    }

    // Maps the task type to the status name used when loading tasks.
    private String getStatusName(int type) {
        String status = "";
        switch (type) {
            case 1:
            case 4:
                status = "todo";
                break;
            case 2:
            case 5:
                status = "complete";
                break;
            case 3:
            case 6:
                status = "audited";
                break;
            // Any other type, including the default 0, leaves status as the empty string.
            default:
        }
        return status;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshEvent event) {
        // Delivered on the main thread. Every RefreshEvent is accepted, whatever its refresh type.
        if (type == 2 || type == 3) {
            onRefreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a destroyed fragment no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
