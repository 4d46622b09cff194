package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.ModificationDetailPresenterImpl;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

/**
 * Puts a ModificationDetailPresenterImpl from the provider into the activity through
 * XDaggerActivityInjector.
 */
public final class SpecialTaskModificationActivity_MembersInjector
    implements g_2<SpecialTaskModificationActivity> {
  private final Provider<ModificationDetailPresenterImpl> presenterProvider;

  public SpecialTaskModificationActivity_MembersInjector(
      Provider<ModificationDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<SpecialTaskModificationActivity> create(
      Provider<ModificationDetailPresenterImpl> presenterProvider) {
    return new SpecialTaskModificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(SpecialTaskModificationActivity instance) {
    // The provider is asked once for each injected instance, never cached here.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
