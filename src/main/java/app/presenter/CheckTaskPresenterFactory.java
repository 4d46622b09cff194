/*
 * Dagger-style factory that creates a fresh CheckTaskPresenter on each get(), taking its
 * CheckTaskService from the Provider at call time, so sharing depends on the provider.
 */
package app.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import javax.inject.Provider;

public final class CheckTaskPresenterFactory implements dagger.internal.Factory {
    private final Provider<CheckTaskService> checkTaskServiceProvider;

    public CheckTaskPresenterFactory(Provider<CheckTaskService> checkTaskServiceProvider) {
        this.checkTaskServiceProvider = checkTaskServiceProvider;
    }

    @Override
    public CheckTaskPresenter get() {
        return new CheckTaskPresenter(checkTaskServiceProvider.get());
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static CheckTaskPresenterFactory create(
            Provider<CheckTaskService> checkTaskServiceProvider) {
        return new CheckTaskPresenterFactory(checkTaskServiceProvider);
    }
}
