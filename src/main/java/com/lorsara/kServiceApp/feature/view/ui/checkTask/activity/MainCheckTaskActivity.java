/*
 * Shows a paged, pull-to-refresh list of check tasks and opens a child-task screen for the tapped
 * row. refreshData resets pageIndex to 0 and requests that page of pageSize items, while
 * loadMoreData requests the current pageIndex. The presenter answers through showCheckTasks, which
 * replaces the list on page 0, appends otherwise, and advances pageIndex while fewer than
 * totalElements items are loaded. showError only shows the message and ends the refresh. The
 * adapter is built over checkTaskList, so changes to that list appear after notifyDataSetChanged.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import checktask2.CheckTaskAdapter;

import com.lorsara.arms.base.BaseRefreshRecyclerViewActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.CheckTaskEntity;
import com.lorsara.arms.utils.ToastUtils;

import checktask.CheckTaskContract;

import app.di.ComponentFactory;

import divider.DividerDecoration;

import app.presenter.CheckTaskPresenter;

import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MainCheckTaskActivity  extends BaseRefreshRecyclerViewActivity implements CheckTaskContract.CheckTaskView{

    private List<CheckTaskEntity.EntitiesEntity> checkTaskList = new ArrayList<>();
    /**
     * The next page to request. It advances only in showCheckTasks, so a failed load asks for the
     * same page again.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    @Override
    public int getLayoutId2() {
        return R.layout.base_titlebar_refresh_recycler;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRecyclerView.addItemDecoration(new DividerDecoration(this, 1,
                20, getResources().getColor(R.color.common_bg)));
        ((CheckTaskAdapter) mAdapter).setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id and project id come from the adapter's data at that
                // position. pageNumber is passed on as this activity's String "id" extra.
                Intent intent = new Intent(MainCheckTaskActivity.this,CheckChildTaskActivity.class);
                intent.putExtra("tid",((CheckTaskEntity.EntitiesEntity)((CheckTaskAdapter) mAdapter).getData().get(position)).getId());
                intent.putExtra("projectId",((CheckTaskEntity.EntitiesEntity)((CheckTaskAdapter) mAdapter).getData().get(position)).getPropertyProjectId());
                intent.putExtra("pageNumber",getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.check_task));
        refreshData();
    }

    @Override
    public void injectDependencies(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    /**
     * 查看列表
     */
    @Override
    public void showCheckTasks(List data, int totalElements) {
        // Example with pageSize 20 and totalElements 45: pages 0 and 1 leave 20, then 40 items,
        // moving pageIndex to 1, then 2. Page 2 brings 45, which is not below 45, so load more is
        // turned off.
        if (pageIndex == 0) {
            checkTaskList.clear();
        }
        checkTaskList.addAll(data);
        ((CheckTaskAdapter) mAdapter).notifyDataSetChanged();
        // The empty-data layout is attached once, on the first response.
        if (((CheckTaskAdapter) mAdapter).getEmptyView() == null) {
            ((CheckTaskAdapter) mAdapter).setEmptyView(R.layout.layout_nodata);
        }
        finishRefresh();

        if (((CheckTaskAdapter) mAdapter).getData().size() < totalElements) {
            pageIndex++;
            ((CheckTaskAdapter) mAdapter).setEnableLoadMore(true);
        } else {
            ((CheckTaskAdapter) mAdapter).setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
        finishRefresh();
    }



    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return createAdapter3();
    }
    /**
     * Builds the adapter on the same checkTaskList instance that showCheckTasks clears and fills.
     */
    public CheckTaskAdapter createAdapter3() {
        return new CheckTaskAdapter(R.layout.adapter_item_main_check_task, checkTaskList);
    }
    @Override
    public void loadMoreData() {
        ((CheckTaskPresenter) presenter).requestCheckTask(2, pageIndex, pageSize);
    }

    @Override
    public void refreshData() {
        pageIndex = 0;
        ((CheckTaskPresenter) presenter).requestCheckTask(2, pageIndex, pageSize);
    }

}
