/*
 * Builds a DistributeLeafletsPresenter from a single service provider. Both get() and
 * newPresenter() create a new presenter on each call, and newInstance is a static shortcut for the
 * constructor.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.DistributeLeafletsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 派发传单 Presenter Factory
 *
 */
public final class DistributeLeafletsPresenterFactory implements Factory {

    private final Provider<DistributeLeafletsService> service;

    @Override
    public Object get() {
        return newPresenter();
    }

    public DistributeLeafletsPresenterFactory(Provider<DistributeLeafletsService> service) {
        this.service = service;
    }

    /**
     * The provider is read on every call, so each presenter gets whatever instance the provider
     * returns at that moment.
     */
    public DistributeLeafletsPresenter newPresenter() {
        return new DistributeLeafletsPresenter(service.get());
    }

    public static DistributeLeafletsPresenterFactory newInstance(Provider<DistributeLeafletsService> service) {
        return new DistributeLeafletsPresenterFactory(service);
    }
}
