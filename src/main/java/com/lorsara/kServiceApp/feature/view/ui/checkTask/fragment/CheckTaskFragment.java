/*
 * Shows a paged list of check tasks and opens a detail screen for the tapped item. newInstance
 * stores the filters in arguments, onCreate reads them back, and handleBundle injects the
 * presenter that onRefreshData and onLoadMoreData call. The presenter answers through
 * showThirdCheckTasks or showError. showThirdCheckTasks writes into the same entities list the
 * adapter was built on, then moves pageIndex and switches load-more on or off. A CheckTaskEvent,
 * delivered on the main thread, resets to page 0 and reloads.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import checktask.ThirdCheckTaskContract;
import checktask2.ThirdCheckTaskAdapter;
import app.di.ComponentFactory;
import divider.DividerDecoration;
import app.presenter.ThirdCheckTaskPresenter;
import annotation.BindEventBus;

import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ThirdCheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.event.CheckTaskEvent;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.CheckTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检查任务列表
 */
@BindEventBus
public class CheckTaskFragment extends XDaggerRefreshRecycleFragment<BaseQuickAdapter, ThirdCheckTaskPresenter> implements ThirdCheckTaskContract.ThirdCheckTaskView {

    /**
     * Filter values read from the arguments and passed unchanged with every request.
     */
    private int taskId, categoryId,projectId;
    private String checkType;
    /**
     * The adapter is built on this same list, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    private List<ThirdCheckTaskEntity.EntitiesEntity> entities = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Index of the next page to request; showThirdCheckTasks advances it only when more items
     * remain.
     */
    private int pageIndex = 0;
    /**
     * Passed through to the detail screen unchanged; it plays no part in paging here.
     */
    private long pageNumber;

    @Override
    public BaseQuickAdapter createAdapter() {
        return createAdapter4();
    }

    /**
     * The keys written here must match the ones onCreate reads, and the fragment expects to be
     * created this way so that getArguments returns this bundle.
     */
    public static CheckTaskFragment newInstance(String checkType,int taskId,int categoryId,int projectId,long pageNumber) {
        CheckTaskFragment fragment = new CheckTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",checkType);
        bundle.putInt("tid", taskId);
        bundle.putInt("cid", categoryId);
        bundle.putLong("pageNumber",pageNumber);
        bundle.putInt("projectId",projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkType = getArguments().getString("type");
        taskId = getArguments().getInt("tid", 0);
        // Missing integer arguments fall back to 0.
        categoryId = getArguments().getInt("cid", 0);
        projectId = getArguments().getInt("projectId",0);
        pageNumber = getArguments().getLong("pageNumber");
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        refreshLayout.isRefreshing();
        // This always requests the first page, so the response replaces the list.
        pageIndex = 0;
        presenter.requestThirdCheckTask(checkType,2, taskId, categoryId,projectId, "", pageIndex, pageSize);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreData() {
        // Uses pageIndex as the last response left it, so it asks for the page after the ones
        // already shown.
        presenter.requestThirdCheckTask(checkType,2, taskId, categoryId, projectId,"", pageIndex, pageSize);
    }

    public ThirdCheckTaskAdapter createAdapter4() {
        return new ThirdCheckTaskAdapter(R.layout.adapter_item_check_task, entities,checkType,getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Starts the first-page load as soon as the views are set up.
        onRefreshData();
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 1, 20, getResources().getColor(R.color.common_bg)));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CheckTaskDetailActivity.class);
                // Reads id and questionId from the adapter's data at the tapped position; that
                // data is the entities list.
                intent.putExtra("task_id", ((ThirdCheckTaskAdapter) CheckTaskFragment.this.adapter).getData().get(position).getId());
                intent.putExtra("type",checkType);
                intent.putExtra("questionId",((ThirdCheckTaskAdapter) CheckTaskFragment.this.adapter).getData().get(position).getQuestionId());
                intent.putExtra("pageNumber",pageNumber);
                startActivity(intent);
            }

        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void showThirdCheckTasks(List<ThirdCheckTaskEntity.EntitiesEntity> entities, int totalCount) {
        // A response for page 0 replaces the list, and later pages append to it.
        if (pageIndex == 0) this.entities.clear();

        this.entities.addAll(entities);
        adapter.notifyDataSetChanged();
        if ( adapter.getEmptyView() == null)  adapter.setEmptyView(R.layout.layout_nodata);
        finishRefreshing();
        // Example with pageSize 20 and totalCount 45: after page 0 the list holds 20 and pageIndex
        // becomes 1. After page 1 it holds 40 and pageIndex becomes 2. After page 2 it holds 45,
        // so load-more is switched off and pageIndex stays at 2.
        if ( adapter.getData().size() >= totalCount) {
            adapter.setEnableLoadMore(false);
        } else {
            pageIndex++;
            adapter.setEnableLoadMore(true);
        }
        finishRefreshing();
    }

    @Override
    public void showError(String message) {
        // Shows the message and stops the refresh indicator; pageIndex and the list keep their
        // current state.
        ToastUtils.showShort(message);
        finishRefreshing();
    }

    //检查任务变化后从第一页重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckTaskEvent event) {
        // onRefreshData also resets pageIndex, so the list is cleared when the first page comes
        // back.
        this.pageIndex = 0;
        onRefreshData();
    }
}
