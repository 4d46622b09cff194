/*
 * Fragment base for a list inside a SmartRefreshLayout. onCreateView wires the RecyclerView, the
 * subclass adapter and the refresh callbacks only while recyclerView is still null, so later view
 * creations keep the fields from the first setup. It then calls onViewReady every time.
 * Pull-to-refresh and load-more each close the running indicator before calling onRefreshData or
 * onLoadMoreData. beginRefresh, showEmptyView and onDataLoaded adjust load-more, the footer and
 * the empty view as results arrive.
 */
package com.lorsara.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsara.arms.R;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import contract.Presenter;

import java.util.List;

/**
 * 运用SmartRefreshLayout的RecyclerView封装类
 */

public abstract class XDaggerRefreshRecycleFragment<T extends BaseQuickAdapter, VH extends Presenter> extends XDaggerFragment<VH> {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    protected T adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (recyclerView == null) {

            recyclerView = (RecyclerView) mRootView.findViewById(R.id.mRecyclerView);
            adapter = createAdapter();

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter.bindToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);

            refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // finishRefreshing runs first, so the indicator closes at once rather than
                    // when the data arrives.
                    finishRefreshing();
                    onRefreshData();
                }
            });
            refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    finishRefreshing();
                    onLoadMoreData();
                }
            });
            setRefreshEnabled(false);
        }
        // Runs on every view creation, including those that skip the setup above.
        onViewReady();
        return mRootView;
    }

    public void onViewReady() {
    }

    public abstract T createAdapter();

    public abstract void onRefreshData();

    public abstract void onLoadMoreData();

    /**
     * Re-enables load-more and drops the footer that showEmptyView may have added.
     */
    protected void beginRefresh() {
        refreshLayout.setEnableLoadMore(true);
        adapter.removeAllFooterView();
    }

    /**
     * Disables load-more and replaces any footers with the layout_foodview_content view, so
     * exactly one footer remains.
     */
    protected void showEmptyView() {
        refreshLayout.setEnableLoadMore(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_foodview_content, null, false);
        adapter.removeAllFooterView();
        adapter.addFooterView(view);
    }

    /**
     * Only an empty list changes anything, by setting the no-data empty view; a null list throws
     * NullPointerException.
     */
    public void onDataLoaded(List result) {
        if (result.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_nodata);
        }
    }


    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    protected void finishRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();//结束刷新
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();//结束加载
        }
    }

    /**
     * 设置recyclerView分隔线的大小
     *
     * @param dividerResid
     */

    protected void addDivider(int dividerResid) {
        // getDimension gives float pixels, which the cast truncates; for example, 1.5dp at density
        // 3 is 4.5 and becomes 4.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(dividerResid),
                getResources().getColor(R.color.common_bg)));
    }
}
