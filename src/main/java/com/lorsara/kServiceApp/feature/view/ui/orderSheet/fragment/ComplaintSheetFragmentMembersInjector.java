/*
 * Supplies ComplaintSheetFragment with its presenter for Dagger. It keeps a Provider of
 * ComplaintSheetPresenter, and each injectMembers call takes one presenter from it and passes it,
 * with the fragment, to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import presenter.ComplaintSheetPresenter;

import javax.inject.Provider;

public final class ComplaintSheetFragmentMembersInjector implements MembersInjector<ComplaintSheetFragment> {
  private final Provider<ComplaintSheetPresenter> mPresenterProvider;

  public ComplaintSheetFragmentMembersInjector(Provider<ComplaintSheetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplaintSheetFragment> create(Provider<ComplaintSheetPresenter> mPresenterProvider) {
    return new ComplaintSheetFragmentMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintSheetFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one presenter
    // depends on how that provider is scoped.
    XDaggerFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
