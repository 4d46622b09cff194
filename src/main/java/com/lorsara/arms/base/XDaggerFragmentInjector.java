/*
 * Dagger members injector for XDaggerFragment. Each injectMembers call takes a presenter from the
 * provider and only stores it in the presenter field. Unlike XDaggerActivityInjector, it does not
 * attach the view; XDaggerFragment does that in onViewCreated.
 */
package com.lorsara.arms.base;

import javax.inject.Provider;

import contract.Presenter;
import dagger.MembersInjector;

public final class XDaggerFragmentInjector<T extends Presenter> implements MembersInjector<XDaggerFragment<T>> {

    private final Provider<T> provider;

    public XDaggerFragmentInjector(Provider<T> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static <T extends Presenter> MembersInjector<XDaggerFragment<T>> create(Provider<T> presenterProvider) {
        return new XDaggerFragmentInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(XDaggerFragment<T> instance) {
        injectPresenter(instance, provider.get());
    }

    public static <T extends Presenter> void injectPresenter(XDaggerFragment<T> instance, T presenter){
        instance.presenter = presenter;
    }
}
