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

public abstract class BaseRefreshRecycleFragment<T extends bj.c_2> extends BaseFragment {


    public RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    protected T mAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This relies on the root view inflated by BaseFragment. If getLayoutId() is not positive,
        // mRootView is null here. The layout must contain mRecyclerView and refreshLayout.
        super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mRecyclerView);
        // Because BaseFragment reuses mRootView, a recreated view gets a new adapter and new
        // listeners on the same views.
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.a(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.a(new fv.d_2() {
            @Override
            public void a_(fr.h_2 refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.a(new fv.b_2() {
            @Override
            public void a(fr.h_2 refreshLayout) {
                loadMoreData();
            }
        });
        // Refresh starts disabled. Call setRefreshEnabled(true) to turn it on after this method
        // returns.
        setRefreshEnabled(false);
        return mRootView;
    }

    public abstract T createAdapter();

    public void setRefreshEnabled(boolean enable) {
        mRefreshLayout.a(enable);
    }

    public abstract void refreshData();

    public abstract void loadMoreData();

}
