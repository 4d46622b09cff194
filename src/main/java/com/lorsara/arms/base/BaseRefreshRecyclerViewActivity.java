/*
 * Activity with a linear RecyclerView and a SmartRefreshLayout whose pull-to-refresh and load-more
 * gestures call the subclass's refreshData and loadMoreData. onCreate wires the list, adapter and
 * listeners, turns load-more off, and only then calls afterCreate, so that hook sees every field
 * set. finishRefresh stops whichever gesture animation is running once new data has arrived.
 */
package com.lorsara.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorsara.arms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import contract.Presenter;

public abstract class BaseRefreshRecyclerViewActivity<T extends com.chad.library.adapter.base.BaseQuickAdapter,
        VH extends Presenter> extends XDaggerActivity<VH> {

    public RecyclerView mRecyclerView;
    protected T mAdapter;
    public SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lookups run after super.onCreate, so the content it sets must contain mRecyclerView
        // and refreshLayout.
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        // Load-more starts off; call setRefreshEnabled(true) to allow it.
        setRefreshEnabled(false);

        afterCreate();
    }

    // 列表和刷新控件初始化完成后调用, 子类按需实现
    protected void afterCreate() {

    }

    public void setRefreshEnabled(boolean enable) {
        // Only load-more is switched; pull-to-refresh keeps its layout setting.
        mRefreshLayout.setEnableLoadMore(enable);
    }

    protected void finishRefresh() {
        // Each state is checked on its own, so one call ends a refresh, a load-more, or both, and
        // does nothing when neither is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    public abstract void refreshData();

    public abstract void loadMoreData();

    public abstract T createAdapter();
}
