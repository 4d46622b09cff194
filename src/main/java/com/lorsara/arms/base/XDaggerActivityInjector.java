package com.lorsara.arms.base;

import javax.inject.Provider;

import contract.Presenter;
import dagger.MembersInjector;

public final class XDaggerActivityInjector<T extends Presenter> implements MembersInjector<XDaggerActivity<T>> {

    private final Provider<T> provider;

    public XDaggerActivityInjector(Provider<T> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static <T extends Presenter> MembersInjector<XDaggerActivity<T>> create(Provider<T> presenterProvider) {
        return new XDaggerActivityInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(XDaggerActivity<T> instance) {
        // Each injection takes a fresh provider.get(); whether that yields a new presenter depends
        // on the provider.
        injectPresenter(instance, provider.get());
    }

    /**
     * Injectors live in this package so they can write the protected presenter field directly. The
     * other activity injectors share this method.
     */
    public static <T extends Presenter> void injectPresenter(XDaggerActivity<T> instance, T presenter){
        instance.presenter = instance.mPresenter = presenter;
        // Attached at once, so a page that injects in a later hook (initData(Bundle) ...) can use
        // its presenter there; XDaggerActivity attaches it again after handleBundle.
        presenter.attachView(instance);
    }
}
