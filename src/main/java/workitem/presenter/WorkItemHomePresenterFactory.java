package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataHomeService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies WorkItemHomePresenter objects to Dagger. Every get() builds a new presenter through
 * newInstance(), using the WorkItemDataHomeService the provider returns at that moment.
 */
public final class WorkItemHomePresenterFactory implements Factory<WorkItemHomePresenter> {
    private final Provider<WorkItemDataHomeService> serviceProvider;

    public WorkItemHomePresenterFactory(Provider<WorkItemDataHomeService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public WorkItemHomePresenter get() {
        return newInstance();
    }

    public WorkItemHomePresenter newInstance() {
        return new WorkItemHomePresenter(serviceProvider.get());
    }

    /**
     * Static helper that only forwards the provider to the constructor.
     */
    public static WorkItemHomePresenterFactory create(
            Provider<WorkItemDataHomeService> serviceProvider) {
        return new WorkItemHomePresenterFactory(serviceProvider);
    }
}
