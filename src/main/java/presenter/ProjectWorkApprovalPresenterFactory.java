/*
 * Builds a ProjectWorkApprovalPresenter from a ProjectWorkOrderService provider. get() and
 * newPresenter() both construct a new presenter, and newInstance only calls the constructor.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * project工单审批 Presenter Factory
 *
 */
public final class ProjectWorkApprovalPresenterFactory implements Factory {

    private final Provider<ProjectWorkOrderService> service;

    @Override
    public Object get() {
        return newPresenter();
    }

    public ProjectWorkApprovalPresenterFactory(Provider<ProjectWorkOrderService> service) {
        this.service = service;
    }

    /**
     * The service is taken from the provider at build time, not when the factory is created.
     */
    public ProjectWorkApprovalPresenter newPresenter() {
        return new ProjectWorkApprovalPresenter(service.get());
    }

    public static ProjectWorkApprovalPresenterFactory newInstance(Provider<ProjectWorkOrderService> service) {
        return new ProjectWorkApprovalPresenterFactory(service);
    }
}
