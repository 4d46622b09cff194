/*
 * Gives an AlreadySendCompletedFragment its presenter. Each inject call takes one
 * AlreadySendCompletedPresenter from the held Provider and passes it, with the fragment, to
 * XDaggerFragmentInjector.injectPresenter. The static create method only wraps the constructor, so
 * building the injector either way gives the same behavior.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import injection.FieldInjector;

import workitem.presenter.AlreadySendCompletedPresenter;

import javax.inject.Provider;

public final class AlreadySendCompletedFragmentInjector implements FieldInjector<AlreadySendCompletedFragment> {
    private final Provider<AlreadySendCompletedPresenter> provider;

    public AlreadySendCompletedFragmentInjector(Provider<AlreadySendCompletedPresenter> provider) {
        this.provider = provider;
    }

    public static FieldInjector<AlreadySendCompletedFragment> create(Provider<AlreadySendCompletedPresenter> provider) {
        return new AlreadySendCompletedFragmentInjector(provider);
    }

    @Override
    public void inject(AlreadySendCompletedFragment instance) {
        XDaggerFragmentInjector.injectPresenter(instance, provider.get());
    }
}
