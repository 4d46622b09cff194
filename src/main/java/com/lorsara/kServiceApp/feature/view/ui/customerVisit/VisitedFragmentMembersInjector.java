/*
 * Dagger members injector for VisitedFragment. It keeps an AlreadyVisitedPresenter provider from
 * construction, and injectMembers hands the provider's presenter with the fragment to
 * XDaggerFragmentInjector.injectPresenter. Both the static create factory and the constructor
 * build it.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.customer.presenter.AlreadyVisitedPresenter;

public final class VisitedFragmentMembersInjector implements MembersInjector<VisitedFragment> {

    private final Provider<AlreadyVisitedPresenter> presenterProvider;

    public VisitedFragmentMembersInjector(final Provider<AlreadyVisitedPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VisitedFragment> create(final Provider<AlreadyVisitedPresenter> provider) {
        return new VisitedFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(final VisitedFragment instance) {
        XDaggerFragmentInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
