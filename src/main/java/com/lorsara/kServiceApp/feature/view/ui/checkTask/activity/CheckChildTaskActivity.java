/*
 * Shows a paged, refreshable list of child check tasks for one task and project, and opens the
 * check screen for a tapped row. refreshData and loadMoreData both request a page from the
 * presenter, which answers through showChildCheckTasks or showError. pageIndex is the shared
 * cursor: refresh resets it to 0, and it advances only after a page that still leaves items
 * outstanding. entities is the adapter's backing list, so it is changed in place and the adapter
 * is then notified.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsara.arms.base.BaseRefreshRecyclerViewActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ChildCheckTaskEntity;

import checktask2.ChildCheckTaskAdapter;
import checktask.ChildCheckTaskContract;
import app.di.ComponentFactory;
import divider.DividerDecoration;
import app.presenter.ChildCheckTaskPresenter;
import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckChildTaskActivity extends BaseRefreshRecyclerViewActivity
        implements ChildCheckTaskContract.ChildCheckTaskView {
    private int taskId;
    private int projectId;
    /**
     * This list is handed to the adapter in createChildCheckTaskAdapter. Keep mutating this same
     * instance and never reassign it.
     */
    private List<ChildCheckTaskEntity.EntitiesEntity> entities = new ArrayList<>();
    /**
     * Zero-based number of the page the next request asks for.
     */
    private int pageIndex = 0;
    private int pageSize = 20;

    @Override
    public BaseQuickAdapter createAdapter() {
        return createChildCheckTaskAdapter();
    }

    @Override
    public void refreshData() {
        pageIndex = 0;
        ((ChildCheckTaskPresenter) presenter).requestChildCheckTask(taskId, projectId, pageIndex, pageSize);
    }

    /**
     * Requests the page at the current pageIndex, which showChildCheckTasks has already moved one
     * past the last page loaded.
     */
    @Override
    public void loadMoreData() {
        ((ChildCheckTaskPresenter) presenter).requestChildCheckTask(taskId, projectId, pageIndex, pageSize);
    }

    public ChildCheckTaskAdapter createChildCheckTaskAdapter() {
        return new ChildCheckTaskAdapter(R.layout.adapter_item_child_check_task, entities);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_titlebar_refresh_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and relies on the base class having set up mRecyclerView and
        // mAdapter by then.
        mRecyclerView.addItemDecoration(new DividerDecoration(CheckChildTaskActivity.this,
                1, 20, getResources().getColor(R.color.common_bg)));
        ((ChildCheckTaskAdapter) mAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CheckChildTaskActivity.this, CheckTaskActivity.class);
                intent.putExtra("tid", taskId);
                // The child id comes from the adapter's data at the tapped position. pageNumber is
                // forwarded unchanged because CheckTaskActivity uses it to load its tabs.
                intent.putExtra("cid", ((ChildCheckTaskAdapter) mAdapter).getData().get(position).getId());
                intent.putExtra("pageNumber", getIntent().getStringExtra("pageNumber"));
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        taskId = getIntent().getIntExtra("tid", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.child_check_task));
        // The first page is requested as soon as the ids are read.
        refreshData();
    }

    @Override
    public void inject(Bundle savedInstanceState) {
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    @Override
    public void showChildCheckTasks(List list, int total) {
        // A pageIndex of 0 means a refresh, so old rows are dropped before the new ones are added.
        // Later pages append.
        if (pageIndex == 0) {
            entities.clear();
        }
        entities.addAll(list);
        ((ChildCheckTaskAdapter) mAdapter).notifyDataSetChanged();
        if (((ChildCheckTaskAdapter) mAdapter).getEmptyView() == null) {
            ((ChildCheckTaskAdapter) mAdapter).setEmptyView(R.layout.layout_nodata);
        }
        finishRefresh();
        // Example with total 45 and pageSize 20: page 0 leaves 20 rows, so pageIndex becomes 1.
        // Page 1 leaves 40, so it becomes 2. Page 2 brings the count to 45, and load-more is
        // switched off.
        if (((ChildCheckTaskAdapter) mAdapter).getData().size() < total) {
            pageIndex++;
            ((ChildCheckTaskAdapter) mAdapter).setEnableLoadMore(true);
        } else {
            ((ChildCheckTaskAdapter) mAdapter).setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
        // pageIndex is left unchanged, so the next load retries the failed page.
        finishRefresh();
    }
}
