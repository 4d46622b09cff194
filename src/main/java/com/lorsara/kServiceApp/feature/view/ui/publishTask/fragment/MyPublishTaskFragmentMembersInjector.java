/*
 * A Dagger members injector for MyPublishTaskFragment. Each injectMembers call takes one presenter
 * from the provider and hands it to the fragment through XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment;

import presenter.task.MyPublishTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPublishTaskFragmentMembersInjector implements MembersInjector<MyPublishTaskFragment> {
  private final Provider<MyPublishTaskPresenter> provider;

  public MyPublishTaskFragmentMembersInjector(Provider<MyPublishTaskPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyPublishTaskFragment> create(Provider<MyPublishTaskPresenter> provider) {
    return new MyPublishTaskFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyPublishTaskFragment instance) {
    // Whether provider.get() returns a new or shared presenter depends on how the presenter is
    // bound.
    com.lorsara.arms.base.XDaggerFragmentInjector.injectPresenter(instance, provider.get());
  }
}
