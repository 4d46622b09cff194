/*
 * Dagger members injector for SelectPositionFragment: create wraps a StaffInfoPresenter provider,
 * and each injectMembers call takes a presenter from that provider and passes it, with the
 * fragment, to DialogFragmentMembersInjector.injectFragment. The provider is asked again on every
 * injection.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import com.lorsara.kServiceApp.base.DialogFragmentMembersInjector;

import dagger.MembersInjector;
import app.staff2.StaffInfoPresenter;

import javax.inject.Provider;

public final class SelectPositionFragment_MembersInjector implements MembersInjector<SelectPositionFragment> {
  private final Provider<StaffInfoPresenter> presenterProvider;

  public SelectPositionFragment_MembersInjector(Provider<StaffInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectPositionFragment> create(
      Provider<StaffInfoPresenter> presenterProvider) {
    return new SelectPositionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectPositionFragment instance) {
    DialogFragmentMembersInjector.injectFragment(instance, presenterProvider.get());
  }
}
