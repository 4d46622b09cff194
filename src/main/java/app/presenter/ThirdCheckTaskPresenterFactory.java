/*
 * Dagger-style factory that creates a new ThirdCheckTaskPresenter on each get(), fetching the
 * CheckTaskService from its Provider at call time.
 */
package app.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import javax.inject.Provider;

public final class ThirdCheckTaskPresenterFactory implements dagger.internal.Factory {
    private final Provider<CheckTaskService> checkTaskServiceProvider;

    public ThirdCheckTaskPresenterFactory(Provider<CheckTaskService> checkTaskServiceProvider) {
        this.checkTaskServiceProvider = checkTaskServiceProvider;
    }

    @Override
    public ThirdCheckTaskPresenter get() {
        return new ThirdCheckTaskPresenter(checkTaskServiceProvider.get());
    }

    /**
     * Static creator that does the same as the constructor.
     */
    public static ThirdCheckTaskPresenterFactory create(
            Provider<CheckTaskService> checkTaskServiceProvider) {
        return new ThirdCheckTaskPresenterFactory(checkTaskServiceProvider);
    }
}
