/*
 * Gives a SpecialTaskFragment its presenter. Each inject call takes one SpecialTaskPresenterImpl
 * from the held Provider and passes it, with the fragment, to
 * XDaggerFragmentInjector.injectPresenter. The static create method only wraps the constructor, so
 * both ways of building it behave alike.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import workitem.presenter.SpecialTaskPresenterImpl;

import injection.FieldInjector;

import javax.inject.Provider;

public final class SpecialTaskFragmentInjector implements FieldInjector<SpecialTaskFragment> {
    private final Provider<SpecialTaskPresenterImpl> provider;

    public SpecialTaskFragmentInjector(Provider<SpecialTaskPresenterImpl> provider) {
        this.provider = provider;
    }

    public static FieldInjector<SpecialTaskFragment> create(Provider<SpecialTaskPresenterImpl> provider) {
        return new SpecialTaskFragmentInjector(provider);
    }

    @Override
    public void inject(SpecialTaskFragment instance) {
        XDaggerFragmentInjector.injectPresenter(instance, provider.get());
    }
}
