/*
 * Dagger members injector for OwnerHistoryDataFragment: create wraps a presenter provider, and
 * injectMembers takes a presenter from it and passes it to XDaggerFragmentInjector.injectPresenter
 * together with the fragment.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import workitem.presenter.OwnerHistoryPresenter;

import javax.inject.Provider;

public final class OwnerHistoryDataFragment_MembersInjector implements MembersInjector<OwnerHistoryDataFragment> {
  private final Provider<OwnerHistoryPresenter> historyServiceProvider;

  public OwnerHistoryDataFragment_MembersInjector(Provider<OwnerHistoryPresenter> historyServiceProvider) {
    this.historyServiceProvider = historyServiceProvider;
  }

  public static MembersInjector<OwnerHistoryDataFragment> create(
      Provider<OwnerHistoryPresenter> historyServiceProvider) {
    return new OwnerHistoryDataFragment_MembersInjector(historyServiceProvider);
  }

  @Override
  public void injectMembers(OwnerHistoryDataFragment instance) {
    // The provider is asked for a presenter on every injection, so whether fragments share one
    // instance is decided by the provider's binding, not here.
    XDaggerFragmentInjector.injectPresenter(instance, historyServiceProvider.get());
  }
}
