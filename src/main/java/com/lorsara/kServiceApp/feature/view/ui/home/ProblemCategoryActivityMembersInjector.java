/*
 * Dagger members injector for ProblemCategoryActivity. It keeps a ProblemCategoryPresenter
 * provider, and on each injectMembers call it fetches a presenter and hands it, with the activity,
 * to XDaggerActivityInjector.injectPresenter. The static create method only wraps the constructor.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.problem.ProblemCategoryPresenter;

public final class ProblemCategoryActivityMembersInjector implements MembersInjector<ProblemCategoryActivity> {
  private final Provider<ProblemCategoryPresenter> provider;

  public ProblemCategoryActivityMembersInjector(Provider<ProblemCategoryPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ProblemCategoryActivity> create(
      Provider<ProblemCategoryPresenter> provider) {
    return new ProblemCategoryActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ProblemCategoryActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
