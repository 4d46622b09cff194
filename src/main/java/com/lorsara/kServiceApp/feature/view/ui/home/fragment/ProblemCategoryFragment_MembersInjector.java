/*
 * Gives a ProblemCategoryFragment its presenter by taking one ProblemCategoryPresenter from the
 * provider on each injectMembers call and passing it to XDaggerFragmentInjector.injectPresenter.
 * Whether every call gets a new presenter depends on the provider passed to the constructor or to
 * create.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.problem.ProblemCategoryPresenter;

public final class ProblemCategoryFragment_MembersInjector implements MembersInjector<ProblemCategoryFragment> {
    private final Provider<ProblemCategoryPresenter> provider;

    public ProblemCategoryFragment_MembersInjector(Provider<ProblemCategoryPresenter> presenterProvider) {
        this.provider = presenterProvider;
    }
    public static MembersInjector<ProblemCategoryFragment> create(Provider<ProblemCategoryPresenter> presenterProvider) {
        return new ProblemCategoryFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProblemCategoryFragment instance) {
        // The provider is asked again on every call, so injecting twice asks for two presenters.
        XDaggerFragmentInjector.injectPresenter(instance, provider.get());

    }
}
