/*
 * Dagger factory that builds a new MaintenanceTaskListPresenter on each get(), taking the
 * ZaldaVelService from the provider at that moment, so no presenter is cached.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MaintenanceTaskListPresenterFactory implements Factory<MaintenanceTaskListPresenter> {
    /**
     * Asked once per built presenter, inside newInstance.
     */
    private final Provider<ZaldaVelService> taskServiceProvider;

    public MaintenanceTaskListPresenterFactory(Provider<ZaldaVelService> cfetchServiceProvider) {
        this.taskServiceProvider = cfetchServiceProvider;
    }

    @Override
    public MaintenanceTaskListPresenter get() {
        // Delegates to newInstance, so get() and direct calls build the same way.
        return newInstance();
    }

    public MaintenanceTaskListPresenter newInstance() {
        return new MaintenanceTaskListPresenter(taskServiceProvider.get());
    }

    /**
     * Static entry point that only wraps the provider.
     */
    public static MaintenanceTaskListPresenterFactory create(Provider<ZaldaVelService> cfetchServiceProvider) {
        return new MaintenanceTaskListPresenterFactory(cfetchServiceProvider);
    }

}
