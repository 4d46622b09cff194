package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.SpecialTaskPastDueDetailPresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

/**
 * Puts a SpecialTaskPastDueDetailPresenter from the provider into the activity through
 * XDaggerActivityInjector.
 */
public final class SpecialTaskPastDueDetailActivity_MembersInjector
    implements g_2<SpecialTaskPastDueDetailActivity> {
  private final Provider<SpecialTaskPastDueDetailPresenter> presenterProvider;

  public SpecialTaskPastDueDetailActivity_MembersInjector(
      Provider<SpecialTaskPastDueDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SpecialTaskPastDueDetailActivity> create(
      Provider<SpecialTaskPastDueDetailPresenter> presenterProvider) {
    return new SpecialTaskPastDueDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(SpecialTaskPastDueDetailActivity instance) {
    // The provider is asked once for each injected instance, never cached here.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
