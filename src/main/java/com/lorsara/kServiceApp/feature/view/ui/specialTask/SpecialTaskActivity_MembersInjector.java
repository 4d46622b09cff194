/*
 * Supplies a SpecialTaskActivity with a WorkItemDataHomePresenter. Callers first get the injector
 * through create, then call injectMembers on each activity instance; each call pulls a presenter
 * from the stored provider and passes it to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.WorkItemDataHomePresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

public final class SpecialTaskActivity_MembersInjector
    implements MembersInjector<SpecialTaskActivity> {
  private final Provider<WorkItemDataHomePresenter> presenterProvider;

  public SpecialTaskActivity_MembersInjector(
      Provider<WorkItemDataHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTaskActivity> create(
      Provider<WorkItemDataHomePresenter> presenterProvider) {
    return new SpecialTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTaskActivity instance) {
    // One provider lookup happens for each injected activity.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
