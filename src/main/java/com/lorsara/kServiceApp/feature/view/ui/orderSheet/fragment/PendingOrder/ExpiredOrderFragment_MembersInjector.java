/*
 * Supplies an ExpiredOrderFragment with its presenter. The constructor or create keeps the
 * Provider, and each injectMembers call takes one presenter from it and passes it with the
 * fragment to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.worksheet2.ExpiredOrderPresenter;

public final class ExpiredOrderFragment_MembersInjector implements MembersInjector<ExpiredOrderFragment> {
    private final Provider<ExpiredOrderPresenter> presenterProvider;

    public ExpiredOrderFragment_MembersInjector(Provider<ExpiredOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpiredOrderFragment> create(Provider<ExpiredOrderPresenter> presenterProvider) {
        return new ExpiredOrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpiredOrderFragment instance) {
        // The presenter is requested from the Provider at injection time, not when this injector
        // is built.
        XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
