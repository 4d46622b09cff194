/*
 * Dagger members injector for WelvoVexActivity that stores a WelvoVexPresenter provider. It hands
 * each fetched presenter, together with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.problem.WelvoVexPresenter;

/**
 * Injects WelvoVexActivity. One presenter is taken from the provider on each injectMembers call.
 */
public final class WelvoVexActivityMembersInjector implements MembersInjector<WelvoVexActivity> {
  private final Provider<WelvoVexPresenter> provider;

  public WelvoVexActivityMembersInjector(Provider<WelvoVexPresenter> provider) {
    this.provider = provider;
  }

  /**
   * Static factory that only wraps the constructor. Both give an injector bound to the given
   * provider.
   */
  public static MembersInjector<WelvoVexActivity> create(
      Provider<WelvoVexPresenter> provider) {
    return new WelvoVexActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(WelvoVexActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
