package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

import app.presenter.WorkItemPresenter;

import javax.inject.Provider;

/**
 * Injects CheckTaskDetailActivity. Each call to a takes one WorkItemPresenter from the provider
 * and sets it through XDaggerActivityInjector.injectPresenter.
 */
public final class CheckTaskDetailActivityInjector implements g_2<CheckTaskDetailActivity> {
  private final Provider<WorkItemPresenter> provider;

  public CheckTaskDetailActivityInjector(Provider<WorkItemPresenter> provider) {
    this.provider = provider;
  }

  public static g_2<CheckTaskDetailActivity> create(
      Provider<WorkItemPresenter> provider) {
    return new CheckTaskDetailActivityInjector(provider);
  }

  @Override
  public void a(CheckTaskDetailActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
