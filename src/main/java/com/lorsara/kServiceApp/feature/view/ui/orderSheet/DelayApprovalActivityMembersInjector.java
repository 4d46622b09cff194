/*
 * Injects a DelayAuditPresenter into a DelayApprovalActivity. The provider passed to create or the
 * constructor is stored, and injectMembers fetches a presenter from it and hands both objects to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;
import dagger.MembersInjector;
import presenter.DelayAuditPresenter;

public final class DelayApprovalActivityMembersInjector implements MembersInjector<DelayApprovalActivity> {
    private final Provider<DelayAuditPresenter> providersProvider;

    public DelayApprovalActivityMembersInjector(Provider<DelayAuditPresenter> presenterProvider) {
        this.providersProvider = presenterProvider;
    }

    public static MembersInjector<DelayApprovalActivity> create(
            Provider<DelayAuditPresenter> presenterProvider) {
        return new DelayApprovalActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DelayApprovalActivity instance) {

        // The presenter type here is DelayAuditPresenter, even though the activity's name differs.
        XDaggerActivityInjector.injectPresenter(instance, providersProvider.get());
    }

}
