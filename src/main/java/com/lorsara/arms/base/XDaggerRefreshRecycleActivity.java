/*
 * Activity base for a list inside a SmartRefreshLayout. After XDaggerActivity.onCreate sets up the
 * presenter, it finds the RecyclerView, binds the subclass adapter with a vertical layout and may
 * add a divider. Pull-to-refresh goes to initSwipeBack and load-more to onLoadMoreData. Load-more
 * starts disabled; subclasses turn it on with setRefreshEnabled.
 */
package com.lorsara.arms.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsara.arms.R;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import contract.Presenter;

/**
 * 带下拉刷新和上拉加载的RecyclerView页面基类
 */
public abstract class XDaggerRefreshRecycleActivity<T extends BaseQuickAdapter,VH extends Presenter> extends XDaggerActivity<VH> {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    protected T adapter;
    /**
     * -1 means no divider; any other value is used as the divider height. The value is read only
     * once, in onCreate.
     */
    private int dividerHeight=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must already hold R.id.mRecyclerView and R.id.refreshLayout; a
        // missing id gives a NullPointerException below.
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only a height set before this check runs takes effect, for example one set before
        // calling super.onCreate.
        if(dividerHeight!=-1){
            recyclerView.addItemDecoration(new RecycleViewDivider(
                XDaggerRefreshRecycleActivity.this, LinearLayoutManager.VERTICAL,dividerHeight, getResources().getColor(R.color.common_orange)));
        }
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initSwipeBack();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreData();
            }
        });
        setRefreshEnabled(false);
    }

    /**
     * 设置recyclerView的背景
     * @param resId
     */
    @SuppressWarnings("deprecation")
    public void setRecyclerBackground(int resId) {
        if (recyclerView != null) {
            // Below API 16 the same id is read as a color resource rather than a drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                recyclerView.setBackground(getResources().getDrawable(resId));
            } else {
                recyclerView.setBackgroundColor(getResources().getColor(resId));
            }
        }
    }

    public void setDividerHeight(int height){
        dividerHeight=height;
    }

    public abstract T createAdapter();
    public abstract void initSwipeBack();
    public abstract void onLoadMoreData();

    /**
     * Turns only load-more on or off and leaves pull-to-refresh as it is. It needs refreshLayout,
     * so call it only after this class's onCreate setup.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Each finish call runs only if that indicator is active, so this can be called after any
     * request.
     */
    protected void finishRefreshing(){
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();//结束刷新
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();//结束加载
        }
    }
}
