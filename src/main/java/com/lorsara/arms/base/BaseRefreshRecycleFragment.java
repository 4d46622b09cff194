/*
 * Fragment that adds to BaseFragment's inflated root a linear RecyclerView and a
 * SmartRefreshLayout whose pull-to-refresh and load-more gestures call the subclass's refreshData
 * and loadMoreData. Load-more starts off and is switched with setRefreshEnabled.
 */
package com.lorsara.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.arms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshRecycleFragment<T extends com.chad.library.adapter.base.BaseQuickAdapter> extends BaseFragment {


    public RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    protected T mAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mRootView comes from super.onCreateView, so getLayoutId() must be above 0 and the layout
        // must hold both mRecyclerView and refreshLayout.
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mRecyclerView);
        // Runs on every onCreateView, so a recreated view gets a new adapter even though mRootView
        // is reused.
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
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
        // Load-more starts off; a subclass calls setRefreshEnabled(true) to allow paging.
        setRefreshEnabled(false);
        return mRootView;
    }

    public abstract T createAdapter();

    public void setRefreshEnabled(boolean enable) {
        // Only load-more is switched; pull-to-refresh keeps whatever the layout sets.
        mRefreshLayout.setEnableLoadMore(enable);
    }

    public abstract void refreshData();

    public abstract void loadMoreData();

}
