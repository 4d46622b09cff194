/*
 * Supplies ZaldaVelListOrderPresenter instances to Dagger: get() and newInstance() each build a
 * new presenter around the ZaldaVelService the wrapped provider returns at that moment, and
 * create() is a static shortcut for the constructor.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZaldaVelListOrderPresenterFactory implements Factory<ZaldaVelListOrderPresenter> {
    private final Provider<ZaldaVelService> taskServiceProvider;

    public ZaldaVelListOrderPresenterFactory(Provider<ZaldaVelService> taskServiceProvider) {
        this.taskServiceProvider = taskServiceProvider;
    }

    @Override
    public ZaldaVelListOrderPresenter get() {
        return newInstance();
    }

    /**
     * The provider is asked on every call, so presenters share one service only if the provider
     * returns the same instance.
     */
    public ZaldaVelListOrderPresenter newInstance() {
        return new ZaldaVelListOrderPresenter(taskServiceProvider.get());
    }

    public static ZaldaVelListOrderPresenterFactory create(Provider<ZaldaVelService> taskServiceProvider) {
        return new ZaldaVelListOrderPresenterFactory(taskServiceProvider);
    }
}
