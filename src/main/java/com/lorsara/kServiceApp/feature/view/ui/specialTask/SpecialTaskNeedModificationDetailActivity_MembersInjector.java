/*
 * Builds the member injector in two steps. create, or the constructor, captures a provider without
 * calling it, and injectMembers later resolves the presenter for one specific activity. Creating
 * the injector therefore triggers nothing on the presenter side; all presenter work waits for
 * injectMembers.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.SpecialTaskNeedModificationDetailPresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

/**
 * Puts a SpecialTaskNeedModificationDetailPresenter from the provider into the activity through
 * XDaggerActivityInjector.
 */
public final class SpecialTaskNeedModificationDetailActivity_MembersInjector
    implements MembersInjector<SpecialTaskNeedModificationDetailActivity> {
  /**
   * Final, so every injectMembers call on this injector uses the provider given at construction.
   */
  private final Provider<SpecialTaskNeedModificationDetailPresenter> presenterProvider;

  public SpecialTaskNeedModificationDetailActivity_MembersInjector(
      Provider<SpecialTaskNeedModificationDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTaskNeedModificationDetailActivity> create(
      Provider<SpecialTaskNeedModificationDetailPresenter> presenterProvider) {
    return new SpecialTaskNeedModificationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTaskNeedModificationDetailActivity instance) {
    // Each call does its own lookup through the provider; the injector keeps no presenter between
    // calls.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
