/*
 * Gives an AlreadyQualifiedFragment its presenter. Each inject call takes one
 * AlreadyQualifiedTaskPresenter from the held Provider and passes it, with the fragment, to
 * XDaggerFragmentInjector.injectPresenter. The static create method only wraps the constructor, so
 * building the injector either way gives the same behavior.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import injection.FieldInjector;

import workitem.presenter.AlreadyQualifiedTaskPresenter;

import javax.inject.Provider;

public final class AlreadyQualifiedFragmentInjector implements FieldInjector<AlreadyQualifiedFragment> {
    private final Provider<AlreadyQualifiedTaskPresenter> provider;

    public AlreadyQualifiedFragmentInjector(Provider<AlreadyQualifiedTaskPresenter> provider) {
        this.provider = provider;
    }

    public static FieldInjector<AlreadyQualifiedFragment> create(Provider<AlreadyQualifiedTaskPresenter> provider) {
        return new AlreadyQualifiedFragmentInjector(provider);
    }

    @Override
    public void inject(AlreadyQualifiedFragment instance) {
        XDaggerFragmentInjector.injectPresenter(instance, provider.get());
    }
}
