/*
 * Injects a TabActivity's presenter. Each injectMembers call asks the provider for an instance and
 * lets XDaggerActivityInjector.injectPresenter assign both presenter fields and attach the
 * activity as the view.
 */
package com.lorsara.arms.base;

import javax.inject.Provider;

import contract.Presenter;
import dagger.MembersInjector;

public final class TabActivityInjector<T extends Presenter> implements MembersInjector<TabActivity<T>> {

    private final Provider<T> provider;

    public TabActivityInjector(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T extends Presenter> MembersInjector<TabActivity<T>> create(Provider<T> presenterProvider) {
        return new TabActivityInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(TabActivity<T> instance) {
        XDaggerActivityInjector.injectPresenter(instance, provider.get());
    }
}
