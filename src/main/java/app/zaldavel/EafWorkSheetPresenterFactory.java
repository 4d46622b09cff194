/*
 * Supplies EafWorkSheetPresenter instances to Dagger: get() and newInstance() each build a new
 * presenter around the ZaldaVelService the wrapped provider returns at that moment, and create()
 * is a static shortcut for the constructor.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EafWorkSheetPresenterFactory implements Factory<EafWorkSheetPresenter> {
    private final Provider<ZaldaVelService> taskServiceProvider;

    public EafWorkSheetPresenterFactory(Provider<ZaldaVelService> taskServiceProvider) {
        this.taskServiceProvider = taskServiceProvider;
    }

    @Override
    public EafWorkSheetPresenter get() {
        return newInstance();
    }

    /**
     * The provider is asked on every call, so presenters share one service only if the provider
     * returns the same instance.
     */
    public EafWorkSheetPresenter newInstance() {
        return new EafWorkSheetPresenter(taskServiceProvider.get());
    }

    public static EafWorkSheetPresenterFactory create(Provider<ZaldaVelService> taskServiceProvider) {
        return new EafWorkSheetPresenterFactory(taskServiceProvider);
    }
}
