package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.DispatchTaskPresenter;

import hl.g_2;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets the DispatchTaskPresenter on a DispatchedFragment. Every a() call takes a value from the
 * provider, whose scoping decides sharing between fragments.
 */
public final class DispatchedFragmentMembersInjector implements g_2<DispatchedFragment> {
  private final Provider<DispatchTaskPresenter> presenterProvider;

  public DispatchedFragmentMembersInjector(Provider<DispatchTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<DispatchedFragment> create(Provider<DispatchTaskPresenter> presenterProvider) {
    return new DispatchedFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(DispatchedFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
