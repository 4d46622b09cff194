/*
 * Dagger members injector for LoginActivity: each injectMembers call takes a LoginPresenter from
 * the provider and passes it, with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view;

import com.lorsara.arms.base.XDaggerActivityInjector;

import workitem.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

  private final Provider<LoginPresenter> providerProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> providerProvider) {
    return new LoginActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls get() once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    XDaggerActivityInjector.injectPresenter(instance,  providerProvider.get());
  }
}
