/*
 * Supplies RobWorkSheetFragment with a RobWorkSheetPresenter for Dagger. injectMembers pulls one
 * presenter from the stored provider and passes it, with the fragment, to
 * XDaggerFragmentInjector.injectPresenter. The fragment casts its presenter to
 * RobWorkSheetPresenter, which is the type this injector provides.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import presenter.RobWorkSheetPresenter;

import javax.inject.Provider;

public final class RobWorkSheetFragmentMembersInjector implements MembersInjector<RobWorkSheetFragment> {
  private final Provider<RobWorkSheetPresenter> mPresenterProvider;

  public RobWorkSheetFragmentMembersInjector(Provider<RobWorkSheetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RobWorkSheetFragment> create(
      Provider<RobWorkSheetPresenter> mPresenterProvider) {
    return new RobWorkSheetFragmentMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RobWorkSheetFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
