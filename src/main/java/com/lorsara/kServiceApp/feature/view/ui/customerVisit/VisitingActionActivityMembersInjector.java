/*
 * Dagger members injector for VisitingActionActivity that fills three dependencies, each from its
 * own provider given at construction. injectMembers first hands an OwnerVisitPresenter to
 * XDaggerActivityInjector.injectPresenter. It then writes the activity's rxPermissions and
 * rxErrorHandler fields through the two static helpers.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import com.lorsara.arms.base.XDaggerActivityInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.customer.presenter.OwnerVisitPresenter;

public final class VisitingActionActivityMembersInjector implements MembersInjector<VisitingActionActivity> {

    private final Provider<OwnerVisitPresenter> presenterProvider;

    private final Provider<RxPermissions> rxPermissionsProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public VisitingActionActivityMembersInjector(final Provider<OwnerVisitPresenter> presenterProvider, final Provider<RxPermissions> rxPermissionsProvider, final Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector<VisitingActionActivity> create(final Provider<OwnerVisitPresenter> provider, final Provider<RxPermissions> provider2, final Provider<RxErrorHandler> provider3) {
        return new VisitingActionActivityMembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(final VisitingActionActivity instance) {
        // Each get() is called once per injectMembers call, so a provider that builds new objects
        // gives each injected instance its own.
        XDaggerActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        injectRxPermissions(instance, this.rxPermissionsProvider.get());
        injectRxErrorHandler(instance, this.rxErrorHandlerProvider.get());
    }

    /**
     * Static so the field can be set on an activity without building an injector; it writes the
     * package-visible field directly and does no null check.
     */
    public static void injectRxPermissions(final VisitingActionActivity instance, final RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    public static void injectRxErrorHandler(final VisitingActionActivity instance, final RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
