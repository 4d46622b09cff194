/*
 * Supplies a MyPublishDetailActivity with its MyPublishTaskPresenter: create wraps a provider, and
 * each injectMembers call takes one presenter from it and hands it, with the activity, to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import presenter.task.MyPublishTaskPresenter;

import javax.inject.Provider;

public final class MyPublishDetailActivityMembersInjector implements MembersInjector<MyPublishDetailActivity> {
  private final Provider<MyPublishTaskPresenter> provider;

  public MyPublishDetailActivityMembersInjector(Provider<MyPublishTaskPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyPublishDetailActivity> create(Provider<MyPublishTaskPresenter> provider) {
    return new MyPublishDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyPublishDetailActivity instance) {
    // The provider is queried once per injectMembers call, not at construction.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
