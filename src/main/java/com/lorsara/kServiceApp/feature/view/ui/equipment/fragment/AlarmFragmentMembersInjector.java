package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.TaskListPresenter;

import hl.g_2;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets the TaskListPresenter on an AlarmFragment. Each call to a() asks the provider again, so
 * scoping decides whether instances share a presenter.
 */
public final class AlarmFragmentMembersInjector implements g_2<AlarmFragment> {
  private final Provider<TaskListPresenter> presenterProvider;

  public AlarmFragmentMembersInjector(Provider<TaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<AlarmFragment> create(Provider<TaskListPresenter> presenterProvider) {
    return new AlarmFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(AlarmFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
