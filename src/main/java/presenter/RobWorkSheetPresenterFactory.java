/*
 * Builds a RobWorkSheetPresenter from a RobWorkSheetService provider. get() and newPresenter()
 * both create a new presenter, and newInstance wraps the constructor.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.RobWorkSheetService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 抢单列表页面 Presenter factory
 *
 */
public final class RobWorkSheetPresenterFactory implements Factory {
    private final Provider<RobWorkSheetService> service;

    @Override
    public Object get() {
        return newPresenter();
    }

    public RobWorkSheetPresenterFactory(Provider<RobWorkSheetService> service) {
        this.service = service;
    }

    /**
     * The service is taken from the provider at the moment the presenter is built.
     */
    public RobWorkSheetPresenter newPresenter() {
        return new RobWorkSheetPresenter(service.get());
    }

    public static RobWorkSheetPresenterFactory newInstance(Provider<RobWorkSheetService> service) {
        return new RobWorkSheetPresenterFactory(service);
    }
}
