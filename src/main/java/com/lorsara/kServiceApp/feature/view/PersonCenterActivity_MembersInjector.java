/*
 * Dagger members injector for PersonCenterActivity: injectMembers takes a PersonCenterPresenter
 * from the provider and passes it, with the activity, to XDaggerActivityInjector.injectPresenter,
 * which is how mPresenter becomes usable in initData(Bundle).
 */
package com.lorsara.kServiceApp.feature.view;

import com.lorsara.arms.base.XDaggerActivityInjector;

import workitem.presenter.PersonCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonCenterActivity_MembersInjector implements MembersInjector<PersonCenterActivity> {

  private final Provider<PersonCenterPresenter> providerProvider;

  public PersonCenterActivity_MembersInjector(Provider<PersonCenterPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<PersonCenterActivity> create(Provider<PersonCenterPresenter> providerProvider) {
    return new PersonCenterActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(PersonCenterActivity instance) {
    // Calls get() on each injection, so the provider's scope decides whether presenters are
    // shared.
    XDaggerActivityInjector.injectPresenter(instance,  providerProvider.get());
  }
}
