/*
 * Dagger-style factory that builds a new BrightSpotsPresenter on each get(). It fetches the
 * CheckTaskService from the Provider at that moment, so the provider's scoping decides whether
 * presenters share one service.
 */
package app.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import javax.inject.Provider;

public final class BrightSpotsPresenterFactory implements dagger.internal.Factory {
    private final Provider<CheckTaskService> checkTaskServiceProvider;

    public BrightSpotsPresenterFactory(Provider<CheckTaskService> checkTaskServiceProvider) {
        this.checkTaskServiceProvider = checkTaskServiceProvider;
    }

    @Override
    public BrightSpotsPresenter get() {
        return new BrightSpotsPresenter(checkTaskServiceProvider.get());
    }

    /**
     * Static creator that does the same as calling the constructor.
     */
    public static BrightSpotsPresenterFactory create(
            Provider<CheckTaskService> checkTaskServiceProvider) {
        return new BrightSpotsPresenterFactory(checkTaskServiceProvider);
    }
}
