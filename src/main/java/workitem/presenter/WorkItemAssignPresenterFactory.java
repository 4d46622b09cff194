/*
 * Builds WorkItemAssignPresenter objects for Dagger. Each get() call delegates to newInstance(),
 * which wraps the provider's current WorkItemDataService in a new presenter, so nothing is reused
 * between calls.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkItemAssignPresenterFactory implements Factory<WorkItemAssignPresenter> {
    private final Provider<WorkItemDataService> serviceProvider;

    public WorkItemAssignPresenterFactory(Provider<WorkItemDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public WorkItemAssignPresenter get() {
        return newInstance();
    }

    public WorkItemAssignPresenter newInstance() {
        return new WorkItemAssignPresenter(serviceProvider.get());
    }

    /**
     * Static factory method with the same effect as the constructor.
     */
    public static WorkItemAssignPresenterFactory create(
            Provider<WorkItemDataService> serviceProvider) {
        return new WorkItemAssignPresenterFactory(serviceProvider);
    }
}
