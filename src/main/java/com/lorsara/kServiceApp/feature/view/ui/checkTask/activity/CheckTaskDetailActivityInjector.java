/*
 * Supplies a CheckTaskDetailActivity with its WorkItemPresenter. The provider given to the
 * constructor or to create is kept. Each injectMembers call takes one presenter from it and passes
 * it with the activity to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import app.presenter.WorkItemPresenter;

import javax.inject.Provider;

public final class CheckTaskDetailActivityInjector implements MembersInjector<CheckTaskDetailActivity> {
  private final Provider<WorkItemPresenter> provider;

  public CheckTaskDetailActivityInjector(Provider<WorkItemPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CheckTaskDetailActivity> create(
      Provider<WorkItemPresenter> provider) {
    return new CheckTaskDetailActivityInjector(provider);
  }

  @Override
  public void injectMembers(CheckTaskDetailActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
