package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new ZaldaVelListPresenter on every get() call, taking a fresh service from the
 * provider each time. Nothing is cached.
 */
public final class ZaldaVelListPresenterFactory implements Factory<ZaldaVelListPresenter> {
    private final Provider<ZaldaVelService> taskServiceProvider;

    public ZaldaVelListPresenterFactory(Provider<ZaldaVelService> cfetchServiceProvider) {
        this.taskServiceProvider = cfetchServiceProvider;
    }

    @Override
    public ZaldaVelListPresenter get() {
        return newInstance();
    }

    public ZaldaVelListPresenter newInstance() {
        return new ZaldaVelListPresenter(taskServiceProvider.get());
    }

    public static ZaldaVelListPresenterFactory create(Provider<ZaldaVelService> cfetchServiceProvider) {
        return new ZaldaVelListPresenterFactory(cfetchServiceProvider);
    }

}
