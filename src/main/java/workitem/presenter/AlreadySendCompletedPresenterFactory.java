/*
 * Creates AlreadySendCompletedPresenter objects for Dagger. Each get() delegates to newInstance(),
 * which pulls a fresh value from the service provider and passes it to the presenter's
 * constructor. Nothing is cached, so every call yields a separate presenter.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.AlreadySendCompletedFragmentDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlreadySendCompletedPresenterFactory implements Factory<AlreadySendCompletedPresenter> {
    private final Provider<AlreadySendCompletedFragmentDataService> serviceProvider;

    public AlreadySendCompletedPresenterFactory(
            Provider<AlreadySendCompletedFragmentDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AlreadySendCompletedPresenter get() {
        return newInstance();
    }

    public AlreadySendCompletedPresenter newInstance() {
        return new AlreadySendCompletedPresenter(serviceProvider.get());
    }

    /**
     * Static entry point equal to calling the constructor with the same provider.
     */
    public static AlreadySendCompletedPresenterFactory create(
            Provider<AlreadySendCompletedFragmentDataService> serviceProvider) {
        return new AlreadySendCompletedPresenterFactory(serviceProvider);
    }
}
