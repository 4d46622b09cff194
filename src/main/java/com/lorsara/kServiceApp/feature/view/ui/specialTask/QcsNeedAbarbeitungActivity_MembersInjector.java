/*
 * Gives a QcsNeedAbarbeitungActivity a MyPublishTaskPresenter. Building the injector only stores
 * the provider, and no presenter exists until injectMembers runs. That call gets one presenter
 * from the provider and hands it, with the activity, to XDaggerActivityInjector.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import presenter.task.MyPublishTaskPresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

public final class QcsNeedAbarbeitungActivity_MembersInjector
    implements MembersInjector<QcsNeedAbarbeitungActivity> {
  /**
   * Held for the injector's lifetime and read once per injectMembers call.
   */
  private final Provider<MyPublishTaskPresenter> presenterProvider;

  public QcsNeedAbarbeitungActivity_MembersInjector(
      Provider<MyPublishTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QcsNeedAbarbeitungActivity> create(
      Provider<MyPublishTaskPresenter> presenterProvider) {
    return new QcsNeedAbarbeitungActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QcsNeedAbarbeitungActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
