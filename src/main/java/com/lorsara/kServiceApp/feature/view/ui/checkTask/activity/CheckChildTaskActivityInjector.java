package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

import presenter.ChildCheckTaskPresenter;

import javax.inject.Provider;

/**
 * Injects CheckChildTaskActivity. Each call to a takes one ChildCheckTaskPresenter from the
 * provider and sets it through XDaggerActivityInjector.injectPresenter.
 */
public final class CheckChildTaskActivityInjector implements g_2<CheckChildTaskActivity> {
  private final Provider<ChildCheckTaskPresenter> provider;

  public CheckChildTaskActivityInjector(Provider<ChildCheckTaskPresenter> provider) {
    this.provider = provider;
  }

  public static g_2<CheckChildTaskActivity> create(Provider<ChildCheckTaskPresenter> provider) {
    return new CheckChildTaskActivityInjector(provider);
  }

  @Override
  public void a(CheckChildTaskActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
