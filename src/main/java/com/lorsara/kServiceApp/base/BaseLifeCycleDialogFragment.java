/*
 * RxLifecycle binding is driven by a BehaviorSubject that receives only CREATE, CREATE_VIEW,
 * DESTROY_VIEW and DESTROY. A bound stream ends at the event matching the last one seen: bound
 * after CREATE it ends at DESTROY, bound after CREATE_VIEW it ends at DESTROY_VIEW. The presenter
 * comes from injectDependencies. It is attached right after CREATE and detached right after
 * DESTROY. Both steps are skipped when it is null.
 */
package com.lorsara.kServiceApp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.arms.di.module.FragmentModule;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.subjects.BehaviorSubject;

/**
 * A dialog fragment with a presenter. In onCreate the presenter is injected (injectDependencies)
 * and attached; the layout (getLayoutId) is inflated and bound, then afterInflate, bindEvents and
 * initData run in that order. Requests bound with bindToLifecycle end when the view goes.
 */
public abstract class BaseLifeCycleDialogFragment<P extends Presenter> extends DialogFragment implements LifecycleView {

    protected P presenter;

    /**
     * BehaviorSubject replays the latest event to each new bind, which is how bindFragment knows
     * the matching end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;

    protected abstract void injectDependencies();

    protected abstract int getLayoutId();

    protected void afterInflate(View root, Bundle savedInstanceState) {
    }

    protected void bindEvents(View view, Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted before injection, so requests the presenter starts while being attached are
        // bound and end at DESTROY.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        injectDependencies();
        if (presenter != null) {
            // A presenter set after this point is never attached.
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before afterInflate, so the bound views are usable there.
        unbinder = ButterKnife.bind(this, root);
        afterInflate(root, savedInstanceState);
        // CREATE_VIEW comes after afterInflate, so requests bound inside afterInflate still end at
        // DESTROY, while those bound in bindEvents or initData end at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindEvents(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Emitted before unbinding so that view-bound requests end before their views are
        // released.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Emitted before detachView so that bound requests stop before the presenter loses its
        // view.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public LifecycleTransformer bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    public Context getViewContext() {
        // Fragment.getContext is null before attach and after detach.
        return getContext();
    }

    @Override
    public Context getContext2() {
        return getViewContext();
    }

    protected FragmentModule getFragmentModule() {
        // A new module is built on each call.
        return new FragmentModule(this);
    }
}
