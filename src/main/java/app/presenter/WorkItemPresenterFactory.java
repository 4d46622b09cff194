/*
 * Dagger-style factory that builds a new WorkItemPresenter on each get(), pulling the
 * WorkItemDataService from its Provider at that moment, so the provider's scoping decides whether
 * presenters share one service.
 */
package app.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import javax.inject.Provider;

public final class WorkItemPresenterFactory implements dagger.internal.Factory {
    private final Provider<WorkItemDataService> workItemDataServiceProvider;

    public WorkItemPresenterFactory(Provider<WorkItemDataService> workItemDataServiceProvider) {
        this.workItemDataServiceProvider = workItemDataServiceProvider;
    }

    @Override
    public WorkItemPresenter get() {
        return new WorkItemPresenter(workItemDataServiceProvider.get());
    }

    /**
     * Static creator equivalent to calling the constructor.
     */
    public static WorkItemPresenterFactory create(
            Provider<WorkItemDataService> workItemDataServiceProvider) {
        return new WorkItemPresenterFactory(workItemDataServiceProvider);
    }
}
