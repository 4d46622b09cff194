/*
 * Supplies a CompleteOrderFragment with its presenter. The constructor or create keeps the
 * Provider, and each injectMembers call takes one presenter from it and passes it with the
 * fragment to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.worksheet2.CompleteOrderPresenter;

public final class CompleteOrderFragment_MembersInjector implements MembersInjector<CompleteOrderFragment> {
    private final Provider<CompleteOrderPresenter> presenterProvider;

    public CompleteOrderFragment_MembersInjector(Provider<CompleteOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CompleteOrderFragment> create(Provider<CompleteOrderPresenter> presenterProvider) {
        return new CompleteOrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CompleteOrderFragment instance) {
        // The presenter is requested from the Provider at injection time, not when this injector
        // is built.
        XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
