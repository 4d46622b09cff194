/*
 * Injects a SpecialTaskCompletePresenter into a SpecialTaskCompleteActivity. The injector keeps
 * only the provider. On injectMembers it fetches a presenter and lets
 * XDaggerActivityInjector.injectPresenter attach it, so injectMembers has to run before the
 * activity uses its presenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.SpecialTaskCompletePresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

public final class SpecialTaskCompleteActivity_MembersInjector
    implements MembersInjector<SpecialTaskCompleteActivity> {
  /**
   * The field is final and set once, so one injector always draws from the same provider.
   */
  private final Provider<SpecialTaskCompletePresenter> presenterProvider;

  public SpecialTaskCompleteActivity_MembersInjector(
      Provider<SpecialTaskCompletePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTaskCompleteActivity> create(
      Provider<SpecialTaskCompletePresenter> presenterProvider) {
    return new SpecialTaskCompleteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTaskCompleteActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
