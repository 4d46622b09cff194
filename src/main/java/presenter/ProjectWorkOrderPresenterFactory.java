/*
 * Builds a ProjectWorkOrderPresenter from providers of its two services. get() and newPresenter()
 * both create a new presenter, and newInstance is a static form of the constructor. The provider
 * order must match the presenter's constructor: the work-order service first, then the task
 * service.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectWorkOrderPresenterFactory implements Factory {
    private final Provider<ProjectWorkOrderService> projectWorkOrderService;
    private final Provider<PrjOrderTaskService> prjOrderTaskService;

    @Override
    public Object get() {
        return newPresenter();
    }

    public ProjectWorkOrderPresenterFactory(
            Provider<ProjectWorkOrderService> projectWorkOrderService,Provider<PrjOrderTaskService> prjOrderTaskService) {
        this.projectWorkOrderService = projectWorkOrderService;
        this.prjOrderTaskService = prjOrderTaskService;
    }

    /**
     * Both providers are read at build time, so every presenter gets the current instances they
     * return.
     */
    public ProjectWorkOrderPresenter newPresenter() {
        return new ProjectWorkOrderPresenter(projectWorkOrderService.get(),prjOrderTaskService.get());
    }

    public static ProjectWorkOrderPresenterFactory newInstance(Provider<ProjectWorkOrderService> projectWorkOrderService,Provider<PrjOrderTaskService> prjOrderTaskService) {
        return new ProjectWorkOrderPresenterFactory(projectWorkOrderService,prjOrderTaskService);
    }
}
