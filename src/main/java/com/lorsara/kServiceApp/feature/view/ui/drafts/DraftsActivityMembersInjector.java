package com.lorsara.kServiceApp.feature.view.ui.drafts;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

import javax.inject.Provider;

import workitem.presenter.DraftsPresenter;

/**
 * Sets the DraftsPresenter on a DraftsActivity through XDaggerActivityInjector. The provider is
 * asked once per call.
 */
public final class DraftsActivityMembersInjector implements g_2<DraftsActivity> {

    private final Provider<DraftsPresenter> presenterProvider;

    public DraftsActivityMembersInjector(final Provider<DraftsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<DraftsActivity> create(final Provider<DraftsPresenter> provider) {
        return new DraftsActivityMembersInjector(provider);
    }

    @Override
    public void a(final DraftsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
