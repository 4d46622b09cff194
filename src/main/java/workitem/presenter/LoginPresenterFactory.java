/*
 * Builds LoginPresenter instances for Dagger-style injection. create wraps a provider of
 * LoginDataService, and every get call takes a service from that provider and returns a new
 * presenter, so this factory caches no presenter.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginDataService> loginDataServiceProvider;

  public LoginPresenterFactory(Provider<LoginDataService> loginDataServiceProvider) {

    this.loginDataServiceProvider = loginDataServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    return newLoginPresenter();
  }

  public LoginPresenter newLoginPresenter() {
    return new LoginPresenter(
        loginDataServiceProvider.get());
  }

  public static LoginPresenterFactory create(
      Provider<LoginDataService> loginDataServiceProvider) {
    return new LoginPresenterFactory(loginDataServiceProvider);
  }
}
