package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import presenter.task.MyPublishTaskPresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

/**
 * Puts a MyPublishTaskPresenter from the provider into the activity through
 * XDaggerActivityInjector.
 */
public final class QcsNeedAbarbeitungActivity_MembersInjector
    implements g_2<QcsNeedAbarbeitungActivity> {
  private final Provider<MyPublishTaskPresenter> presenterProvider;

  public QcsNeedAbarbeitungActivity_MembersInjector(
      Provider<MyPublishTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<QcsNeedAbarbeitungActivity> create(
      Provider<MyPublishTaskPresenter> presenterProvider) {
    return new QcsNeedAbarbeitungActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(QcsNeedAbarbeitungActivity instance) {
    // The provider is asked once for each injected instance.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
