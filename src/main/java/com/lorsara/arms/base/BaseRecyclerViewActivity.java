/*
 * Activity that fills R.id.mRecyclerView with a vertical linear list backed by the adapter from
 * createAdapter, once super.onCreate has done the parent setup.
 */
package com.lorsara.arms.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorsara.arms.R;

import contract.Presenter;

public abstract class BaseRecyclerViewActivity<T extends com.chad.library.adapter.base.BaseQuickAdapter, VH extends Presenter>
        extends XDaggerActivity<VH> {


    public RecyclerView mRecyclerView;
    protected T mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup relies on super.onCreate having set a content view that contains
        // mRecyclerView.
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mAdapter = createAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    public abstract T createAdapter();
}
