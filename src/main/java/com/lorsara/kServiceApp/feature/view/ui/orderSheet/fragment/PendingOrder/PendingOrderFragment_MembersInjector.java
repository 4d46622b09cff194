/*
 * Supplies a PendingOrderFragment with its presenter. The constructor or create keeps the
 * Provider, and each injectMembers call takes one presenter from it and passes it with the
 * fragment to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.worksheet2.PendingOrderPresenter;

public final class PendingOrderFragment_MembersInjector implements MembersInjector<PendingOrderFragment> {
    private final Provider<PendingOrderPresenter> presenterProvider;

    public PendingOrderFragment_MembersInjector(Provider<PendingOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PendingOrderFragment> create(Provider<PendingOrderPresenter> presenterProvider) {
        return new PendingOrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PendingOrderFragment instance) {
        // The presenter is requested from the Provider at injection time, not when this injector
        // is built.
        XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
