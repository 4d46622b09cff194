package com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment;

import workitem.presenter.PrjOrderTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PrjOrderTaskFragment. It sets only the presenter, through
 * XDaggerFragmentInjector.
 */
public final class PrjOrderTaskFragmentMembersInjector implements MembersInjector<PrjOrderTaskFragment> {
  private final Provider<PrjOrderTaskPresenter> provider;

  public PrjOrderTaskFragmentMembersInjector(Provider<PrjOrderTaskPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PrjOrderTaskFragment> create(Provider<PrjOrderTaskPresenter> provider) {
    return new PrjOrderTaskFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(PrjOrderTaskFragment instance) {
    // The provider is queried on each injection, and its binding's scope decides whether that
    // yields a new presenter.
    com.lorsara.arms.base.XDaggerFragmentInjector.injectPresenter(instance, provider.get());
  }
}
