/*
 * Attaches a SpecialTaskDetailPresenterImpl to a SpecialTaskDetailActivity. The static create and
 * the public constructor both yield an injector that holds the given provider. injectMembers then
 * gets a presenter from that provider and passes the activity and the presenter to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.SpecialTaskDetailPresenterImpl;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

public final class SpecialTaskDetailActivity_MembersInjector
    implements MembersInjector<SpecialTaskDetailActivity> {
  private final Provider<SpecialTaskDetailPresenterImpl> presenterProvider;

  public SpecialTaskDetailActivity_MembersInjector(
      Provider<SpecialTaskDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTaskDetailActivity> create(
      Provider<SpecialTaskDetailPresenterImpl> presenterProvider) {
    return new SpecialTaskDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTaskDetailActivity instance) {
    // Nothing is cached here: a second call on the same activity asks the provider again.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
