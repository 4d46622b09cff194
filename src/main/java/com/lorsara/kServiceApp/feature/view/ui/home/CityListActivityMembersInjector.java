/*
 * Dagger members injector for CityListActivity. It keeps one CityListPresenter provider, and on
 * each injectMembers call it fetches a presenter and hands it, with the activity, to
 * XDaggerActivityInjector.injectPresenter. The static create method is the same as calling the
 * constructor.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import workitem.presenter.CityListPresenter;

public final class CityListActivityMembersInjector implements MembersInjector<CityListActivity> {
  private final Provider<CityListPresenter> provider;

  public CityListActivityMembersInjector(Provider<CityListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CityListActivity> create(
      Provider<CityListPresenter> provider) {
    return new CityListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CityListActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
