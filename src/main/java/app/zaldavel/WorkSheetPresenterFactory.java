/*
 * Dagger factory that builds a new WorkSheetPresenter on each get(), taking the ZaldaVelService
 * from the provider each time, so nothing is cached.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkSheetPresenterFactory implements Factory<WorkSheetPresenter> {
    /**
     * Asked once per built presenter, in newInstance.
     */
    private final Provider<ZaldaVelService> taskServiceProvider;

    public WorkSheetPresenterFactory(Provider<ZaldaVelService> cfetchServiceProvider) {
        this.taskServiceProvider = cfetchServiceProvider;
    }

    @Override
    public WorkSheetPresenter get() {
        // Delegates to newInstance, so both paths build alike.
        return newInstance();
    }

    public WorkSheetPresenter newInstance() {
        return new WorkSheetPresenter(taskServiceProvider.get());
    }

    /**
     * Static entry point that only wraps the provider.
     */
    public static WorkSheetPresenterFactory create(Provider<ZaldaVelService> cfetchServiceProvider) {
        return new WorkSheetPresenterFactory(cfetchServiceProvider);
    }

}
