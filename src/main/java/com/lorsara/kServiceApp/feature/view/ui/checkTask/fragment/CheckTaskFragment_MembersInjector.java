package com.lorsara.kServiceApp.feature.view.ui.checkTask.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import hl.g_2;

import javax.inject.Provider;

import presenter.ThirdCheckTaskPresenter;

/**
 * Supplies the fragment with a presenter taken from the provider.
 */
public final class CheckTaskFragment_MembersInjector
    implements g_2<CheckTaskFragment> {
  private final Provider<ThirdCheckTaskPresenter> presenterProvider;

  public CheckTaskFragment_MembersInjector(
      Provider<ThirdCheckTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<CheckTaskFragment> create(
      Provider<ThirdCheckTaskPresenter> presenterProvider) {
    return new CheckTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(CheckTaskFragment instance) {
    // presenterProvider.get() is called once per injection and the result is handed to
    // XDaggerFragmentInjector.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
