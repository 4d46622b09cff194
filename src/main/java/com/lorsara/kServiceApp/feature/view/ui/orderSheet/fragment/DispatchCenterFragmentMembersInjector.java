/*
 * Supplies DispatchCenterFragment with a DistributeLeafletsPresenter for Dagger. The provider
 * given to the constructor or to create is kept, and each injectMembers call takes one presenter
 * from it and hands it, with the fragment, to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import presenter.DistributeLeafletsPresenter;

import javax.inject.Provider;

public final class DispatchCenterFragmentMembersInjector implements MembersInjector<DispatchCenterFragment> {
  private final Provider<DistributeLeafletsPresenter> mPresenterProvider;

  public DispatchCenterFragmentMembersInjector(Provider<DistributeLeafletsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned under its MembersInjector
   * interface.
   */
  public static MembersInjector<DispatchCenterFragment> create(
      Provider<DistributeLeafletsPresenter> mPresenterProvider) {
    return new DispatchCenterFragmentMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DispatchCenterFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
