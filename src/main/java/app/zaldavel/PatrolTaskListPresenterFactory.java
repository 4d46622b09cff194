/*
 * Dagger factory that creates a new PatrolTaskListPresenter on each get(), pulling the
 * ZaldaVelService from the provider each time, so nothing is cached.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PatrolTaskListPresenterFactory implements Factory<PatrolTaskListPresenter> {
    /**
     * Asked once per built presenter, in newInstance.
     */
    private final Provider<ZaldaVelService> taskServiceProvider;

    public PatrolTaskListPresenterFactory(Provider<ZaldaVelService> cfetchServiceProvider) {
        this.taskServiceProvider = cfetchServiceProvider;
    }

    @Override
    public PatrolTaskListPresenter get() {
        // Delegates to newInstance, so both paths build alike.
        return newInstance();
    }

    public PatrolTaskListPresenter newInstance() {
        return new PatrolTaskListPresenter(taskServiceProvider.get());
    }

    /**
     * Static entry point that only wraps the provider.
     */
    public static PatrolTaskListPresenterFactory create(Provider<ZaldaVelService> cfetchServiceProvider) {
        return new PatrolTaskListPresenterFactory(cfetchServiceProvider);
    }

}
