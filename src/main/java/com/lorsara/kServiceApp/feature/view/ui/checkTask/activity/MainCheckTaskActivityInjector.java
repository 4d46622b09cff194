/*
 * Supplies a MainCheckTaskActivity with its CheckTaskPresenter. The provider passed to the
 * constructor or to create is the only state kept. Each injectMembers call fetches one presenter
 * from it and hands it with the activity to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import app.presenter.CheckTaskPresenter;

import javax.inject.Provider;

public final class MainCheckTaskActivityInjector implements MembersInjector<MainCheckTaskActivity> {
    private final Provider<CheckTaskPresenter> provider;

    public MainCheckTaskActivityInjector(Provider<CheckTaskPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<MainCheckTaskActivity> create(
            Provider<CheckTaskPresenter> provider) {
        return new MainCheckTaskActivityInjector(provider);
    }

    @Override
    public void injectMembers(MainCheckTaskActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, provider.get());
    }
}
