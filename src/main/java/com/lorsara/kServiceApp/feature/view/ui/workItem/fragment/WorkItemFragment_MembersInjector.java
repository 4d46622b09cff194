/*
 * Gives each WorkItemFragment its presenter: injectMembers takes a new value from the provider on
 * every call and hands it to XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem.fragment;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import workitem.presenter.WorkItemDataPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkItemFragment_MembersInjector implements MembersInjector<WorkItemFragment> {
    private final Provider<WorkItemDataPresenter2> presenterProvider;

    public WorkItemFragment_MembersInjector(Provider<WorkItemDataPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<WorkItemFragment> create(Provider<WorkItemDataPresenter2> presenterProvider) {
        return new WorkItemFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WorkItemFragment instance) {
        XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
