/*
 * Dagger factory whose get() and newInstance() each build a new SatisfactionSurveryDetailPresenter
 * from a SafisfactionSurveryService taken from the provider at call time.
 */
package app.survey;

import com.lorsara.kServiceApp.feature.modle.service.SafisfactionSurveryService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SurveyPresenterFactory implements Factory<SatisfactionSurveryDetailPresenter> {
	private final Provider<SafisfactionSurveryService> surveryServiceProvider;
	
	public SurveyPresenterFactory(Provider<SafisfactionSurveryService> surveryServiceProvider) {
		this.surveryServiceProvider = surveryServiceProvider;
	}
	
	@Override
	public SatisfactionSurveryDetailPresenter get() {
		return newInstance();
	}
	
	public SatisfactionSurveryDetailPresenter newInstance() {
		return new SatisfactionSurveryDetailPresenter(surveryServiceProvider.get());
	}
	
	/**
	 * Static wrapper over the constructor; nothing is created until get() runs.
	 */
	public static SurveyPresenterFactory create(Provider<SafisfactionSurveryService> surveryServiceProvider) {
		return new SurveyPresenterFactory(surveryServiceProvider);
	}
}
