/*
 * Shows one category of work items in a pull-to-refresh, paged list and opens a detail screen when
 * a row is tapped. initView reads the category key and page number from the arguments, wires
 * refresh and load-more to the presenter and asks for the first page. The presenter answers
 * through showWorkItemData or showError. The refreshing flag, pageIndex and filterParams are
 * shared between these paths: a refresh or filter resets pageIndex to 0 and sets refreshing so the
 * next result replaces the list, while load-more clears refreshing so results are appended. The
 * host must be a WorkItemActivity, because the fragment casts getActivity() to it.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsara.arms.base.XDaggerFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.contract.WorkItemDataContract;

import app.di.ComponentFactory;

import divider.DividerDecoration;

import annotation.BindEventBus;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;

import workitem.presenter.WorkItemDataPresenter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class WorkItemFragment extends XDaggerFragment<WorkItemDataPresenter2> implements WorkItemActivity.FilterCallback, WorkItemDataContract.WorkItemDataView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Read from the arguments in initView and passed unchanged to the detail screen as an extra.
     */
    private long pageNumber;
    /**
     * Backing list handed to the adapter; showWorkItemData changes it in place and then calls
     * notifyDataSetChanged, so the list is mutated rather than replaced.
     */
    private List<WorkItemDataEntity.EntitiesBean> entities = new ArrayList<>();
    private EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean> adapter;
    /**
     * Next page to request. It is 0 after a refresh or filter and grows by one only when a
     * response has items. For example, after two non-empty pages it is 2, so load-more asks for
     * page 2; an empty response leaves it at 2, so the same page is asked again.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private String dataKey;
    private HashMap filterParams = new HashMap();
    /**
     * True means the next response replaces the list. refreshData and applyFilter set it, and only
     * load-more clears it.
     */
    private boolean refreshing;
    /**
     * Stores the category under "data_key" and the page number under "pageNumber"; initView reads
     * these exact keys, so the two must stay in step.
     */
    public static WorkItemFragment newInstance(String typeName, long pageNumber) {
        WorkItemFragment workItemFragment = new WorkItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_key", typeName);
        bundle.putLong("pageNumber", pageNumber);
        workItemFragment.setArguments(bundle);
        return workItemFragment;
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Injects the presenter; initView calls presenter directly, so this injection has to
        // happen before the view is set up.
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh;
    }

    @Override
    public void initView(Bundle state) {
        // getArguments() is taken as non-null, as newInstance always sets it; a missing data_key
        // becomes "", which matches none of the special keys used in convert.
        pageNumber = getArguments().getLong("pageNumber");
        dataKey = getArguments().getString("data_key", "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Clearing the flag makes showWorkItemData keep the existing rows and append the
                // new page; the request uses dataKey together with the current filterParams.
                refreshing = false;
                presenter.requestWorkItemData(dataKey, pageIndex, pageSize, filterParams);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        //分割线
        recyclerview.addItemDecoration(new DividerDecoration(mContext, 1, 20, getResources().getColor(R.color.common_bg)));
        // Fills one row; whether the status and completion time show depends on dataKey, which is
        // fixed for the fragment's life, so every row takes the same branch.
        adapter = new EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean>(R.layout.adapter_item_todotasks, entities) {
            @Override
            public void convert(ItemHolder holder, WorkItemDataEntity.EntitiesBean item, int position) {
                holder.setText(R.id.tv_task_title, item.getName());
                holder.setText(R.id.tv_task_creat_time, getResources().getString(R.string.daily_task_publish_time) + item.getCreatedIn());
                holder.setText(R.id.tv_task_require_time, getResources().getString(R.string.daily_task_require_time) + item.getRequiredTime());
                holder.setText(R.id.tv_qcs_frequency_work, getResources().getString(R.string.qcs_frequency_work) + item.getRegular());
                holder.setText(R.id.tv_checkStandard, getResources().getString(R.string.qcs_checkStandard) + item.getCheckStandard());
                // showState codes 0 to 7 each map to a fixed label; any other value leaves the
                // label empty.
                String taskStatus = "";
                switch (item.getShowState()) {
                    case 0:
                        taskStatus = "全部";
                        break;
                    case 1:
                        taskStatus = "待办";
                        break;
                    case 2:
                        taskStatus = "已完成";
                        break;
                    case 3:
                        taskStatus = "不合格";
                        break;
                    case 4:
                        taskStatus = "已合格";
                        break;
                    case 5:
                        taskStatus = "已过期";
                        break;
                    case 6:
                        taskStatus = "已关闭";
                        break;
                    case 7:
                        taskStatus = "已上报";
                        break;
                }
                if (dataKey.equals("expired") || dataKey.equals("todo")) {
                    holder.getView(R.id.tv_task_status).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_task_status, taskStatus);
                }

                //已完成
                if ("complete".equals(dataKey)) {
                    holder.setText(R.id.tv_completion_time, getCompletionTimeText(item));
                    holder.getView(R.id.tv_completion_time).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_completion_time).setVisibility(View.GONE);
                }

                holder.setOnClick(R.id.ll_todotask, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the page number, the item id and the category
                        // under the keys "pageNumber", "task_id" and "data_key".
                        Intent intent = new Intent(mContext, WorkItemDetailActivity.class);
                        intent.putExtra("pageNumber", pageNumber);
                        intent.putExtra("task_id", item.getId());
                        intent.putExtra("data_key", dataKey);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);

        // First page request; refreshing is still false here, which does no harm because the list
        // starts empty.
        presenter.requestWorkItemData(dataKey, pageIndex, pageSize, filterParams);

        ((WorkItemActivity) getActivity()).setFilterCallback(this);

    }

    /**
     * 获取已完成等条目提示文案
     */
    private String getCompletionTimeText(WorkItemDataEntity.EntitiesBean item) {
        // Only states 2, 6 and 7 get a labelled time: 2 uses the finished time, 6 and 7 both use
        // the assign time under different labels, and every other state gives "".
        switch (item.getShowState()) {
            case 2:
                return getResources().getString(R.string.complete_time) + item.getFinishedTime();
            case 6:
                return getResources().getString(R.string.close_time) + item.getAssignTime();
            case 7:
                return getResources().getString(R.string.reported_time_title) + item.getAssignTime();
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by super; the Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void refreshData() {
        // Sets the flag before the request so that page 0 replaces the list instead of being
        // appended to it.
        refreshing = true;
        pageIndex = 0;
        presenter.requestWorkItemData(dataKey, pageIndex, pageSize, filterParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent event) {
        if (dataKey.equals("todo") || dataKey.equals("complete")) {
            refreshData();
        }
    }

    @Override
    public void showWorkItemData(WorkItemDataEntity workItemDataEntity) {
        if (refreshing) {
            entities.clear();
        }

        // Both finish calls are guarded, so one handler serves refresh, load-more and the first
        // load, which started neither indicator.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // A null or empty page adds nothing and leaves pageIndex as it is.
        if (workItemDataEntity.getEntities() != null && workItemDataEntity.getEntities().size() > 0) {
            entities.addAll(workItemDataEntity.getEntities());
            pageIndex++;
        }
        adapter.notifyDataSetChanged();
        if (dataKey.equals("todo")) {
            ((WorkItemActivity) getActivity()).selectTab(workItemDataEntity.getTotalRecords());
        }
    }

    @Override
    public void showError(String msg) {
        // Stops whichever indicator is running and shows the message; the list and pageIndex stay
        // unchanged, so a retry asks for the same page.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void applyFilter(HashMap params) {
        // Resets paging and sets refreshing so the filtered result replaces the list. This request
        // uses the "type" entry of params as its key; a missing entry becomes the text "null"
        // through string concatenation. Later refreshes and load-more still use dataKey, together
        // with the params stored here.
        pageIndex = 0;
        refreshing = true;
        filterParams.clear();
        filterParams = params;
        presenter.requestWorkItemData(params.get("type") + "", pageIndex, pageSize, filterParams);
    }
}
