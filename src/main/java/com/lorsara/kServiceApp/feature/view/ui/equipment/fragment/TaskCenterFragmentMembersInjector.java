/*
 * Gives a TaskCenterFragment an EafWorkSheetSyncPresenter: the provider is kept from create or the
 * constructor, and injectMembers passes the fragment and a freshly requested value to
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.EafWorkSheetSyncPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

public final class TaskCenterFragmentMembersInjector implements MembersInjector<TaskCenterFragment> {
  private final Provider<EafWorkSheetSyncPresenter> presenterProvider;

  public TaskCenterFragmentMembersInjector(Provider<EafWorkSheetSyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskCenterFragment> create(
      Provider<EafWorkSheetSyncPresenter> presenterProvider) {
    return new TaskCenterFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskCenterFragment instance) {
    // get() is called per injection, so provider scope alone decides whether fragments share a
    // presenter.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
