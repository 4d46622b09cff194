/*
 * Supplies a BrightSpotsActivity with its BrightSpotsPresenter. The constructor, or the static
 * create method, keeps the given provider. Each injectMembers call takes one presenter from that
 * provider and passes it, together with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import app.presenter.BrightSpotsPresenter;

import javax.inject.Provider;

public final class BrightSpotsActivityInjector implements MembersInjector<BrightSpotsActivity> {
  private final Provider<BrightSpotsPresenter> provider;

  public BrightSpotsActivityInjector(Provider<BrightSpotsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<BrightSpotsActivity> create(Provider<BrightSpotsPresenter> provider) {
    return new BrightSpotsActivityInjector(provider);
  }

  @Override
  public void injectMembers(BrightSpotsActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
