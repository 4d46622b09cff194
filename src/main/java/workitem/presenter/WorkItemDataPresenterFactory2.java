/*
 * Creates WorkItemDataPresenter2 objects for Dagger. get() routes through newInstance(), which
 * takes a WorkItemDataService from the provider and passes it to a new presenter each time.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkItemDataPresenterFactory2 implements Factory<WorkItemDataPresenter2> {
    private final Provider<WorkItemDataService> serviceProvider;

    public WorkItemDataPresenterFactory2(Provider<WorkItemDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public WorkItemDataPresenter2 get() {
        return newInstance();
    }

    public WorkItemDataPresenter2 newInstance() {
        return new WorkItemDataPresenter2(serviceProvider.get());
    }

    /**
     * Static creation method equal to the constructor.
     */
    public static WorkItemDataPresenterFactory2 create(
            Provider<WorkItemDataService> serviceProvider) {
        return new WorkItemDataPresenterFactory2(serviceProvider);
    }
}
