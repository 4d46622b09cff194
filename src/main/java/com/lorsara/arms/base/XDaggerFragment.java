/*
 * Fragment base that keeps a Dagger-injected presenter attached from view creation until the
 * fragment is destroyed. onViewCreated reads the bundle through handleBundle, attaches this
 * fragment as the view and sets presenterAttached, then runs the base onViewCreated. onDestroy
 * detaches the view. Injection through XDaggerFragmentInjector only assigns the field, so
 * attachment happens here.
 */
package com.lorsara.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorsara.arms.di.module.FragmentModule;
import com.trello.rxlifecycle2.LifecycleTransformer;

import component.AppComponent;

import contract.BundleHandler;
import contract.LifecycleView;
import contract.Presenter;

import javax.inject.Inject;

public abstract class XDaggerFragment<T extends Presenter> extends BaseFragment implements LifecycleView ,BundleHandler{

    @Inject
    protected T presenter;
    /**
     * Set to true on attach and never reset in this class, so it stays true after onDestroy
     * detaches.
     */
    public boolean presenterAttached=false;

    @Override
    public <E> LifecycleTransformer<E> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        handleBundle(savedInstanceState);
        if(presenter != null) {
            presenterAttached=true;
            presenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Context getContext2() {
        return getHostContext();
    }

    /**
     * The context the fragment is attached to; null once its view is destroyed.
     */
    public Context getHostContext() {
        return mContext;
    }

    /**
     * Same as getHostContext.
     */
    public Context getAttachedContext() {
        return mContext;
    }

    /**
     * Same as getHostContext.
     */
    public Context getFragmentContext() {
        return mContext;
    }

    /**
     * The component of the application.
     */
    protected AppComponent getAppComponent() {
        // getActivity() returns null while the fragment is not attached to an activity, so call
        // this only while it is attached.
        return ((BaseApplication) getActivity().getApplication()).getAppComponent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.detachView();
        }
    }

    protected FragmentModule getFragmentModule(){
        return new FragmentModule(this);
    }
}
