package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.EafWorkSheetSyncPresenter;

import hl.g_2;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an EafWorkSheetSyncPresenter on a TaskCenterFragment. Every a() call fetches from the
 * provider, so provider scoping decides whether fragment instances share one presenter.
 */
public final class TaskCenterFragmentMembersInjector implements g_2<TaskCenterFragment> {
  private final Provider<EafWorkSheetSyncPresenter> presenterProvider;

  public TaskCenterFragmentMembersInjector(Provider<EafWorkSheetSyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<TaskCenterFragment> create(
      Provider<EafWorkSheetSyncPresenter> presenterProvider) {
    return new TaskCenterFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(TaskCenterFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
