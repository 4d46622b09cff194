/*
 * Supplies ZaldaVelListPresenter2 instances to Dagger: get() and newInstance() each build a new
 * presenter around the ZaldaVelService the wrapped provider returns at that moment, and create()
 * is a static shortcut for the constructor.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZaldaVelListPresenterFactory2 implements Factory<ZaldaVelListPresenter2> {
    private final Provider<ZaldaVelService> taskServiceProvider;

    public ZaldaVelListPresenterFactory2(Provider<ZaldaVelService> taskServiceProvider) {
        this.taskServiceProvider = taskServiceProvider;
    }

    @Override
    public ZaldaVelListPresenter2 get() {
        return newInstance();
    }

    /**
     * The provider is asked on every call, so presenters share one service only if the provider
     * returns the same instance.
     */
    public ZaldaVelListPresenter2 newInstance() {
        return new ZaldaVelListPresenter2(taskServiceProvider.get());
    }

    public static ZaldaVelListPresenterFactory2 create(Provider<ZaldaVelService> taskServiceProvider) {
        return new ZaldaVelListPresenterFactory2(taskServiceProvider);
    }
}
