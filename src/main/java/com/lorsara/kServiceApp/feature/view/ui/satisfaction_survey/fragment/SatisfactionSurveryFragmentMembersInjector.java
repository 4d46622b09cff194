/*
 * A Dagger members injector for SatisfactionSurveryFragment. Each injectMembers call takes one
 * SatisfactionSurveryPresenter from the provider and passes it to the fragment through
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.fragment;

import app.survey.SatisfactionSurveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SatisfactionSurveryFragmentMembersInjector implements MembersInjector<SatisfactionSurveryFragment> {
  private final Provider<SatisfactionSurveryPresenter> provider;

  public SatisfactionSurveryFragmentMembersInjector(Provider<SatisfactionSurveryPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SatisfactionSurveryFragment> create(Provider<SatisfactionSurveryPresenter> provider) {
    return new SatisfactionSurveryFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SatisfactionSurveryFragment instance) {
    // The fragment injector is used here, not the activity one used by the survey detail screens.
    com.lorsara.arms.base.XDaggerFragmentInjector.injectPresenter(instance, provider.get());
  }
}
