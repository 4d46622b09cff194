/*
 * Gives a DispatchingFragment a DispatchTaskPresenter: the provider is stored once, and every
 * injectMembers call fetches a presenter from it and passes both to
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.DispatchTaskPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

public final class DispatchingFragmentMembersInjector implements MembersInjector<DispatchingFragment> {
  private final Provider<DispatchTaskPresenter> presenterProvider;

  public DispatchingFragmentMembersInjector(Provider<DispatchTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchingFragment> create(Provider<DispatchTaskPresenter> presenterProvider) {
    return new DispatchingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchingFragment instance) {
    // Each call reaches get() again, so whether two fragments receive one presenter rests on the
    // provider's scope.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
