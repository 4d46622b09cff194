/*
 * Dagger members injector for DraftsActivity. It keeps a DraftsPresenter provider from
 * construction, and injectMembers passes that provider's presenter with the activity to
 * XDaggerActivityInjector.injectPresenter. The static create factory wraps the constructor.
 */
package com.lorsara.kServiceApp.feature.view.ui.drafts;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import workitem.presenter.DraftsPresenter;

public final class DraftsActivityMembersInjector implements MembersInjector<DraftsActivity> {

    private final Provider<DraftsPresenter> presenterProvider;

    public DraftsActivityMembersInjector(final Provider<DraftsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DraftsActivity> create(final Provider<DraftsPresenter> provider) {
        return new DraftsActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(final DraftsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
