package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.SpecialTaskDetailPresenterImpl;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

/**
 * Puts a SpecialTaskDetailPresenterImpl from the provider into the activity through
 * XDaggerActivityInjector.
 */
public final class SpecialTaskDetailActivity_MembersInjector
    implements g_2<SpecialTaskDetailActivity> {
  private final Provider<SpecialTaskDetailPresenterImpl> presenterProvider;

  public SpecialTaskDetailActivity_MembersInjector(
      Provider<SpecialTaskDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SpecialTaskDetailActivity> create(
      Provider<SpecialTaskDetailPresenterImpl> presenterProvider) {
    return new SpecialTaskDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(SpecialTaskDetailActivity instance) {
    // The provider is asked once for each injected instance, never cached here.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
