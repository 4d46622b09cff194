/*
 * Dagger members injector for SpecialTaskPastDueFragment. It keeps a provider for the fragment's
 * presenter, and on each injectMembers call it takes a presenter from that provider and passes it,
 * together with the fragment, to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import workitem.presenter.SpecialTaskPastDueFragmentPresenter;

public final class SpecialTaskPastDueFragment_MembersInjector implements MembersInjector<SpecialTaskPastDueFragment> {
  private final Provider<SpecialTaskPastDueFragmentPresenter> mPresenterProvider;

  public SpecialTaskPastDueFragment_MembersInjector(
      Provider<SpecialTaskPastDueFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialTaskPastDueFragment> create(
      Provider<SpecialTaskPastDueFragmentPresenter> mPresenterProvider) {
    return new SpecialTaskPastDueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialTaskPastDueFragment instance) {
    // get() is called once per injection. Whether this yields a new or a shared presenter depends
    // on how the provider's binding is scoped.
    XDaggerFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
