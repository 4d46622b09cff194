/*
 * Supplies an AlarmFragment with a TaskListPresenter: create or the constructor keeps the
 * provider, and each injectMembers call passes the fragment and one provider value to
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.TaskListPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

public final class AlarmFragmentMembersInjector implements MembersInjector<AlarmFragment> {
  private final Provider<TaskListPresenter> presenterProvider;

  public AlarmFragmentMembersInjector(Provider<TaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlarmFragment> create(Provider<TaskListPresenter> presenterProvider) {
    return new AlarmFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlarmFragment instance) {
    // get() runs once per injection, so the provider's binding decides whether fragments share a
    // presenter.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
