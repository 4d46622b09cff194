/*
 * Connects a SpecialTaskModificationActivity with a ModificationDetailPresenterImpl. The injector
 * stores the provider when it is built. On each injectMembers call it obtains a presenter and
 * hands it, together with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.ModificationDetailPresenterImpl;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

public final class SpecialTaskModificationActivity_MembersInjector
    implements MembersInjector<SpecialTaskModificationActivity> {
  private final Provider<ModificationDetailPresenterImpl> presenterProvider;

  public SpecialTaskModificationActivity_MembersInjector(
      Provider<ModificationDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTaskModificationActivity> create(
      Provider<ModificationDetailPresenterImpl> presenterProvider) {
    return new SpecialTaskModificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTaskModificationActivity instance) {
    // The provider is queried here, at injection time, so it only has to be ready by now and not
    // when create is called.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
