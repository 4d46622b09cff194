/*
 * Activity base that receives a Dagger-injected presenter and ties it to the activity lifecycle.
 * onCreate reads the saved-state bundle through handleBundle, attaches the activity as the
 * presenter's view, then runs the base onCreate. onDestroy detaches the view after the base
 * teardown. The class also exposes bindToLifecycle through LifecycleView, plus helpers to reach
 * the application component and build an ActivityModule.
 */
package com.lorsara.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.injection.module.ActivityModule;
import com.trello.rxlifecycle2.LifecycleTransformer;

import component.AppComponent;

import contract.BundleHandler;
import contract.LifecycleView;
import contract.Presenter;

import javax.inject.Inject;

public abstract class XDaggerActivity<T extends Presenter> extends BaseActivity implements LifecycleView ,BundleHandler{

    @Inject
    protected T presenter;
    /**
     * The same presenter under the name some pages use; the injector sets both.
     */
    protected T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        handleBundle(savedInstanceState);

        // presenter is still null here if no injection has happened yet, and then nothing is
        // attached.
        if(presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public <E> LifecycleTransformer<E> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public Context getContext2(){
      return this;
    }

    /**
     * The component of the application.
     */
    protected AppComponent getAppComponent() {
        // Throws ClassCastException if the application is not a BaseApplication.
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    protected ActivityModule getActivityModule(){
        return new ActivityModule(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.detachView();
        }
    }
}
