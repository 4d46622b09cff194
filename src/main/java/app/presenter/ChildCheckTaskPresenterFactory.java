/*
 * Dagger-style factory that constructs a new ChildCheckTaskPresenter each time get() is called,
 * pulling the CheckTaskService from its Provider at that moment.
 */
package app.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import javax.inject.Provider;

public final class ChildCheckTaskPresenterFactory implements dagger.internal.Factory {
    private final Provider<CheckTaskService> checkTaskServiceProvider;

    public ChildCheckTaskPresenterFactory(Provider<CheckTaskService> checkTaskServiceProvider) {
        this.checkTaskServiceProvider = checkTaskServiceProvider;
    }

    @Override
    public ChildCheckTaskPresenter get() {
        return new ChildCheckTaskPresenter(checkTaskServiceProvider.get());
    }

    /**
     * Static creator that simply wraps the constructor.
     */
    public static ChildCheckTaskPresenterFactory create(
            Provider<CheckTaskService> checkTaskServiceProvider) {
        return new ChildCheckTaskPresenterFactory(checkTaskServiceProvider);
    }
}
