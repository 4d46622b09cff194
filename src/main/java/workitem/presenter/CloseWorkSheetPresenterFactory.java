package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates CloseWorkSheetPresenter objects for Dagger. get() delegates to newInstance(), which
 * obtains a WorkItemDataService from the provider and builds a new presenter with it on every
 * call.
 */
public final class CloseWorkSheetPresenterFactory implements Factory<CloseWorkSheetPresenter> {
    private final Provider<WorkItemDataService> serviceProvider;

    public CloseWorkSheetPresenterFactory(Provider<WorkItemDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CloseWorkSheetPresenter get() {
        return newInstance();
    }

    public CloseWorkSheetPresenter newInstance() {
        return new CloseWorkSheetPresenter(serviceProvider.get());
    }

    /**
     * Static helper equal to the public constructor.
     */
    public static CloseWorkSheetPresenterFactory create(
            Provider<WorkItemDataService> serviceProvider) {
        return new CloseWorkSheetPresenterFactory(serviceProvider);
    }
}
