/*
 * Dagger Factory for SpecialTaskCompletePresenter that holds one Provider per constructor
 * dependency.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskCompleteDetailDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpecialTaskCompletePresenterFactory implements Factory<SpecialTaskCompletePresenter> {
  private final Provider<SpecialTaskCompleteDetailDataService> specialTaskServiceProvider;

  private final Provider<WorkItemDataService> workItemServiceProvider;

  public SpecialTaskCompletePresenterFactory(
      Provider<SpecialTaskCompleteDetailDataService> specialTaskServiceProvider,
      Provider<WorkItemDataService> workItemServiceProvider) {
    this.specialTaskServiceProvider = specialTaskServiceProvider;
    this.workItemServiceProvider = workItemServiceProvider;
  }

  @Override
  public SpecialTaskCompletePresenter get() {
    // Delegates to newInstance, so no presenter is cached.
    return newInstance();
  }

  public SpecialTaskCompletePresenter newInstance() {
    // Both providers are queried again for each presenter and passed in the constructor's
    // parameter order: the special-task service first, then the work-item service.
    return new SpecialTaskCompletePresenter(
        specialTaskServiceProvider.get(), workItemServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking its arguments in the same order.
   */
  public static SpecialTaskCompletePresenterFactory create(
      Provider<SpecialTaskCompleteDetailDataService> specialTaskServiceProvider,
      Provider<WorkItemDataService> workItemServiceProvider) {
    return new SpecialTaskCompletePresenterFactory(specialTaskServiceProvider, workItemServiceProvider);
  }
}
