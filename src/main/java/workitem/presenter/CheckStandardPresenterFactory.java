/*
 * Supplies CheckStandardPresenter objects to Dagger. get() and newInstance() both build a new
 * presenter around the WorkItemDataService that the provider returns at that moment, so presenters
 * are never shared.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckStandardPresenterFactory implements Factory<CheckStandardPresenter> {
    private final Provider<WorkItemDataService> serviceProvider;

    public CheckStandardPresenterFactory(Provider<WorkItemDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CheckStandardPresenter get() {
        return newInstance();
    }

    public CheckStandardPresenter newInstance() {
        return new CheckStandardPresenter(serviceProvider.get());
    }

    /**
     * Static factory method that is the same as the public constructor.
     */
    public static CheckStandardPresenterFactory create(
            Provider<WorkItemDataService> serviceProvider) {
        return new CheckStandardPresenterFactory(serviceProvider);
    }
}
