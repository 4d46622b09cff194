/*
 * Supplies a CheckChildTaskActivity with its ChildCheckTaskPresenter. The provider passed to the
 * constructor or to create is kept as the only state. Each injectMembers call fetches one
 * presenter from it and passes it with the activity to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import app.presenter.ChildCheckTaskPresenter;

import javax.inject.Provider;

public final class CheckChildTaskActivityInjector implements MembersInjector<CheckChildTaskActivity> {
  private final Provider<ChildCheckTaskPresenter> provider;

  public CheckChildTaskActivityInjector(Provider<ChildCheckTaskPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CheckChildTaskActivity> create(Provider<ChildCheckTaskPresenter> provider) {
    return new CheckChildTaskActivityInjector(provider);
  }

  @Override
  public void injectMembers(CheckChildTaskActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
