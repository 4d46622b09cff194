package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import hl.g_2;

import javax.inject.Provider;

import app.problem.ProblemCategoryPresenter;

/**
 * Supplies ProblemCategoryFragment's presenter from the provider.
 */
public final class ProblemCategoryFragment_MembersInjector implements g_2<ProblemCategoryFragment> {
    private final Provider<ProblemCategoryPresenter> provider;

    public ProblemCategoryFragment_MembersInjector(Provider<ProblemCategoryPresenter> presenterProvider) {
        this.provider = presenterProvider;
    }
    public static g_2<ProblemCategoryFragment> create(Provider<ProblemCategoryPresenter> presenterProvider) {
        return new ProblemCategoryFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void a(ProblemCategoryFragment instance) {
        // The presenter is fetched from the provider on each injection call.
        XDaggerFragmentInjector.injectPresenter(instance, provider.get());

    }
}
