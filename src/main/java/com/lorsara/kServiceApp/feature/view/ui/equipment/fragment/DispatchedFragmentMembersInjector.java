/*
 * Gives a DispatchedFragment a DispatchTaskPresenter by holding a provider from create or the
 * constructor and, on every injectMembers call, handing the fragment plus one provider value to
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.DispatchTaskPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

public final class DispatchedFragmentMembersInjector implements MembersInjector<DispatchedFragment> {
  private final Provider<DispatchTaskPresenter> presenterProvider;

  public DispatchedFragmentMembersInjector(Provider<DispatchTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DispatchedFragment> create(Provider<DispatchTaskPresenter> presenterProvider) {
    return new DispatchedFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DispatchedFragment instance) {
    // The provider is asked anew on each injection, so sharing depends on how it is scoped.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
