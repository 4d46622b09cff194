/*
 * Supplies a ComplainApprovalProgressActivity with its ComplainApprovalProgressPresenter. The
 * provider given to create or to the constructor is kept in providersProvider. injectMembers pulls
 * a presenter from it and hands the activity and presenter to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;
import dagger.MembersInjector;
import presenter.ComplainApprovalProgressPresenter;

public final class ComplainApprovalProgressActivityMembersInjector implements MembersInjector<ComplainApprovalProgressActivity> {
    private final Provider<ComplainApprovalProgressPresenter> providersProvider;

    public ComplainApprovalProgressActivityMembersInjector(Provider<ComplainApprovalProgressPresenter> presenterProvider) {
        this.providersProvider = presenterProvider;
    }

    public static MembersInjector<ComplainApprovalProgressActivity> create(
            Provider<ComplainApprovalProgressPresenter> presenterProvider) {
        return new ComplainApprovalProgressActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ComplainApprovalProgressActivity instance) {

        // The presenter is fetched only here, so building the injector alone never touches the
        // provider.
        XDaggerActivityInjector.injectPresenter(instance, providersProvider.get());
    }

}
