/*
 * Dagger factory that builds a new ProblemCategoryPresenter on each get(), taking a
 * ProblemCategoryService from the provider at that moment rather than caching one.
 */
package app.problem;

import com.lorsara.kServiceApp.feature.modle.service.ProblemCategoryService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProblemCategoryPresenterFactory implements Factory<ProblemCategoryPresenter> {
	
	private final Provider<ProblemCategoryService> problemCategoryServiceProvider;
	
	public ProblemCategoryPresenterFactory(Provider<ProblemCategoryService> problemCategoryServiceProvider) {
		this.problemCategoryServiceProvider = problemCategoryServiceProvider;
	}
	
	@Override
	public ProblemCategoryPresenter get() {
		return newInstance();
	}
	
	public ProblemCategoryPresenter newInstance() {
		return new ProblemCategoryPresenter(problemCategoryServiceProvider.get());
	}
	
	/**
	 * Static entry point equivalent to the constructor; the provider is stored and not invoked
	 * until get() or newInstance() runs.
	 */
	public static ProblemCategoryPresenterFactory create(Provider<ProblemCategoryService> problemCategoryServiceProvider) {
		return new ProblemCategoryPresenterFactory(problemCategoryServiceProvider);
	}
}
