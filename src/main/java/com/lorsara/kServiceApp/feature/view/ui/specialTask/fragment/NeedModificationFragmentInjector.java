/*
 * Gives a NeedModificationFragment its presenter. Each inject call takes one SpecialTaskPresenter
 * from the held Provider and passes it, with the fragment, to
 * XDaggerFragmentInjector.injectPresenter. The static create method only wraps the constructor, so
 * both ways of building it behave alike.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import workitem.presenter.SpecialTaskPresenter;

import injection.FieldInjector;

import javax.inject.Provider;

public final class NeedModificationFragmentInjector implements FieldInjector<NeedModificationFragment> {
    private final Provider<SpecialTaskPresenter> provider;

    public NeedModificationFragmentInjector(Provider<SpecialTaskPresenter> provider) {
        this.provider = provider;
    }

    public static FieldInjector<NeedModificationFragment> create(Provider<SpecialTaskPresenter> provider) {
        return new NeedModificationFragmentInjector(provider);
    }

    @Override
    public void inject(NeedModificationFragment instance) {
        XDaggerFragmentInjector.injectPresenter(instance, provider.get());
    }
}
