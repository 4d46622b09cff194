/*
 * Dagger members injector for VisitedDetailsActivity. It keeps the VisitedDetailPresenter provider
 * passed at construction, and each injectMembers call takes a presenter from it and passes it with
 * the activity to XDaggerActivityInjector.injectPresenter. create is a static factory with the
 * same effect as the constructor.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.customer.presenter.VisitedDetailPresenter;

public final class VisitedDetailsActivityMembersInjector implements MembersInjector<VisitedDetailsActivity> {

    private final Provider<VisitedDetailPresenter> presenterProvider;

    public VisitedDetailsActivityMembersInjector(final Provider<VisitedDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VisitedDetailsActivity> create(final Provider<VisitedDetailPresenter> provider) {
        return new VisitedDetailsActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(final VisitedDetailsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
