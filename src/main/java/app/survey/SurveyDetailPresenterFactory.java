/*
 * Dagger factory whose get() and newInstance() each build a new SatisfactionSurveryPresenter from
 * a SafisfactionSurveryService taken from the provider at call time.
 */
package app.survey;

import com.lorsara.kServiceApp.feature.modle.service.SafisfactionSurveryService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SurveyDetailPresenterFactory implements Factory<SatisfactionSurveryPresenter> {
	private final Provider<SafisfactionSurveryService> surveryServiceProvider;
	
	public SurveyDetailPresenterFactory(Provider<SafisfactionSurveryService> surveryServiceProvider) {
		this.surveryServiceProvider = surveryServiceProvider;
	}
	
	@Override
	public SatisfactionSurveryPresenter get() {
		return newInstance();
	}
	
	public SatisfactionSurveryPresenter newInstance() {
		return new SatisfactionSurveryPresenter(surveryServiceProvider.get());
	}
	
	/**
	 * Static wrapper over the constructor; nothing is created until get() runs.
	 */
	public static SurveyDetailPresenterFactory create(Provider<SafisfactionSurveryService> surveryServiceProvider) {
		return new SurveyDetailPresenterFactory(surveryServiceProvider);
	}
}
