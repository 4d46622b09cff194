/*
 * Injects an ApplyForDisablePresenter into an ApplyForDisableActivity. The constructor, or create,
 * stores the presenter provider. Each injectMembers call then takes one presenter from that
 * provider and passes it, together with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;
import dagger.MembersInjector;
import presenter.ApplyForDisablePresenter;

public final class ApplyForDisableActivityMembersInjector implements MembersInjector<ApplyForDisableActivity> {
    private final Provider<ApplyForDisablePresenter> providersProvider;

    public ApplyForDisableActivityMembersInjector(Provider<ApplyForDisablePresenter> presenterProvider) {
        this.providersProvider = presenterProvider;
    }

    public static MembersInjector<ApplyForDisableActivity> create(
            Provider<ApplyForDisablePresenter> presenterProvider) {
        return new ApplyForDisableActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApplyForDisableActivity instance) {

        // The provider is asked for a presenter once per call, at injection time, not when this
        // injector is built.
        XDaggerActivityInjector.injectPresenter(instance, providersProvider.get());
    }

}
