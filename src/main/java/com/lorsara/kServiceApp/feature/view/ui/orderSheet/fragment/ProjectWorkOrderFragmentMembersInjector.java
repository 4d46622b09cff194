/*
 * Supplies ProjectWorkOrderFragment with a ProjectWorkOrderPresenter for Dagger. The provider
 * passed to the constructor or to create is stored, and injectMembers pulls one presenter from it
 * per call and gives it, with the fragment, to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import presenter.ProjectWorkOrderPresenter;

import javax.inject.Provider;

public final class ProjectWorkOrderFragmentMembersInjector implements MembersInjector<ProjectWorkOrderFragment> {
  private final Provider<ProjectWorkOrderPresenter> mPresenterProvider;

  public ProjectWorkOrderFragmentMembersInjector(Provider<ProjectWorkOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectWorkOrderFragment> create(
      Provider<ProjectWorkOrderPresenter> mPresenterProvider) {
    return new ProjectWorkOrderFragmentMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectWorkOrderFragment instance) {
    // get() runs once per injectMembers call, so each injected fragment receives whatever instance
    // the provider returns at that moment.
    XDaggerFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
