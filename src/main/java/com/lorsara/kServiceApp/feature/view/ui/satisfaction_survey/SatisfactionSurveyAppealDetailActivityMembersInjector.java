/*
 * A Dagger members injector for SatisfactionSurveyAppealDetailActivity. Each injectMembers call
 * takes a SatisfactionSurveryDetailPresenter from the provider and hands it to the activity
 * through XDaggerActivityInjector.injectPresenter. The detail activity's injector uses the same
 * presenter type.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.survey.SatisfactionSurveryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SatisfactionSurveyAppealDetailActivityMembersInjector implements MembersInjector<SatisfactionSurveyAppealDetailActivity> {
  private final Provider<SatisfactionSurveryDetailPresenter> provider;

  public SatisfactionSurveyAppealDetailActivityMembersInjector(Provider<SatisfactionSurveryDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SatisfactionSurveyAppealDetailActivity> create(Provider<SatisfactionSurveryDetailPresenter> provider) {
    return new SatisfactionSurveyAppealDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SatisfactionSurveyAppealDetailActivity instance) {
    // One provider.get() call per injection. Whether the presenter is shared depends on its
    // binding.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
