/*
 * A Dagger members injector for SatisfactionSurveyDetailActivity. Each injectMembers call gives
 * the activity one SatisfactionSurveryDetailPresenter from the provider through
 * XDaggerActivityInjector.injectPresenter, the same presenter type the appeal detail injector
 * supplies.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.survey.SatisfactionSurveryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SatisfactionSurveyDetailActivityMembersInjector implements MembersInjector<SatisfactionSurveyDetailActivity> {
  private final Provider<SatisfactionSurveryDetailPresenter> provider;

  public SatisfactionSurveyDetailActivityMembersInjector(Provider<SatisfactionSurveryDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SatisfactionSurveyDetailActivity> create(Provider<SatisfactionSurveryDetailPresenter> provider) {
    return new SatisfactionSurveyDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SatisfactionSurveyDetailActivity instance) {
    // The presenter instance comes from one provider.get() call made on each injection.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
