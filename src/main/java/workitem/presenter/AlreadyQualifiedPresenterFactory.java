/*
 * Builds AlreadyQualifiedTaskPresenter objects for Dagger. The factory keeps a provider of the
 * data service. Each get() goes through newInstance(), which takes a service from that provider
 * and wraps it in a new presenter, so no presenter is cached or reused here.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.AlreadyQualifiedFragmentDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlreadyQualifiedPresenterFactory implements Factory<AlreadyQualifiedTaskPresenter> {
    private final Provider<AlreadyQualifiedFragmentDataService> serviceProvider;

    public AlreadyQualifiedPresenterFactory(Provider<AlreadyQualifiedFragmentDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AlreadyQualifiedTaskPresenter get() {
        return newInstance();
    }

    public AlreadyQualifiedTaskPresenter newInstance() {
        return new AlreadyQualifiedTaskPresenter(serviceProvider.get());
    }

    /**
     * Static counterpart of the constructor that only forwards the provider. Callers can use
     * either one.
     */
    public static AlreadyQualifiedPresenterFactory create(
            Provider<AlreadyQualifiedFragmentDataService> serviceProvider) {
        return new AlreadyQualifiedPresenterFactory(serviceProvider);
    }
}
