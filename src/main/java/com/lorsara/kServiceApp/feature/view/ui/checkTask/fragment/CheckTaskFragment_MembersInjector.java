/*
 * Dagger members injector for CheckTaskFragment: create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and hands it, with the fragment, to
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.presenter.ThirdCheckTaskPresenter;

public final class CheckTaskFragment_MembersInjector
    implements MembersInjector<CheckTaskFragment> {
  private final Provider<ThirdCheckTaskPresenter> presenterProvider;

  public CheckTaskFragment_MembersInjector(
      Provider<ThirdCheckTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckTaskFragment> create(
      Provider<ThirdCheckTaskPresenter> presenterProvider) {
    return new CheckTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckTaskFragment instance) {
    // The provider is asked on every call rather than once at construction.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
