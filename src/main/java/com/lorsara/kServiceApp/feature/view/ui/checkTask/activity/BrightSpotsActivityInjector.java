package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

import presenter.BrightSpotsPresenter;

import javax.inject.Provider;

/**
 * Injects BrightSpotsActivity. Each call to a takes one presenter from the provider and passes it
 * to XDaggerActivityInjector.injectPresenter.
 */
public final class BrightSpotsActivityInjector implements g_2<BrightSpotsActivity> {
  private final Provider<BrightSpotsPresenter> provider;

  public BrightSpotsActivityInjector(Provider<BrightSpotsPresenter> provider) {
    this.provider = provider;
  }

  public static g_2<BrightSpotsActivity> create(Provider<BrightSpotsPresenter> provider) {
    return new BrightSpotsActivityInjector(provider);
  }

  @Override
  public void a(BrightSpotsActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
