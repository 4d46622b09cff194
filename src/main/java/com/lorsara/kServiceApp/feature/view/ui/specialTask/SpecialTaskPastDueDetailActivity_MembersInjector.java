/*
 * Lets a SpecialTaskPastDueDetailActivity receive its SpecialTaskPastDueDetailPresenter. The
 * provider passed to create or the constructor is kept in a final field. Each injectMembers call
 * takes a presenter from it and passes it, with the activity, to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.SpecialTaskPastDueDetailPresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

public final class SpecialTaskPastDueDetailActivity_MembersInjector
    implements MembersInjector<SpecialTaskPastDueDetailActivity> {
  private final Provider<SpecialTaskPastDueDetailPresenter> presenterProvider;

  public SpecialTaskPastDueDetailActivity_MembersInjector(
      Provider<SpecialTaskPastDueDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTaskPastDueDetailActivity> create(
      Provider<SpecialTaskPastDueDetailPresenter> presenterProvider) {
    return new SpecialTaskPastDueDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTaskPastDueDetailActivity instance) {
    // No presenter is fetched until an activity is passed in.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
