/*
 * Fragment base that shows a list. After the base onCreateView, it finds R.id.mRecyclerView in
 * mRootView, asks the subclass for an adapter through createAdapter, and binds that adapter with a
 * vertical LinearLayoutManager.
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

import contract.Presenter;

public abstract  class XDaggerRecyclerViewFragment<T extends BaseQuickAdapter,VH extends Presenter> extends XDaggerFragment<VH> {
   public RecyclerView recyclerView;
    protected T adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout held in mRootView must contain R.id.mRecyclerView, or the calls below fail
        // with NullPointerException.
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.mRecyclerView);
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        return mRootView;
    }

    /**
     * Called on every onCreateView, so a new adapter is built each time the view is created.
     */
    public abstract T createAdapter();

}
