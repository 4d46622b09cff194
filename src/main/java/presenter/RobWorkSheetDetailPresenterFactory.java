/*
 * Builds a RobWorkSheetDetailPresenter from a RobWorkSheetService provider. get() and
 * newPresenter() both create a new presenter, and newInstance wraps the constructor.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.RobWorkSheetService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 抢单页面 Presenter factory
 *
 */
public final class RobWorkSheetDetailPresenterFactory implements Factory {
    private final Provider<RobWorkSheetService> service;

    @Override
    public Object get() {
        return newPresenter();
    }

    public RobWorkSheetDetailPresenterFactory(Provider<RobWorkSheetService> service) {
        this.service = service;
    }

    /**
     * The provider is read each time a presenter is built.
     */
    public RobWorkSheetDetailPresenter newPresenter() {
        return new RobWorkSheetDetailPresenter(service.get());
    }

    public static RobWorkSheetDetailPresenterFactory newInstance(Provider<RobWorkSheetService> service) {
        return new RobWorkSheetDetailPresenterFactory(service);
    }
}
