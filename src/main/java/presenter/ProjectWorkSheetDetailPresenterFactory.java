/*
 * Builds a ProjectWorkSheetDetailPresenter from three service providers. get() and newPresenter()
 * both create a presenter, and newInstance is a static wrapper around the constructor.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * project 工作单详情 Presenter Factory
 *
 */
public final class ProjectWorkSheetDetailPresenterFactory implements Factory {

    private final Provider<PendingDetailDataService> detailService;
    private final Provider<ProjectWorkOrderService> projectWorkOrderService;
    private final Provider<PrjOrderTaskService> prjOrderTaskService;


    @Override
    public Object get() {
        return newPresenter();
    }

    /**
     * The providers are stored without being read, so no service instance is requested until a
     * presenter is built.
     */
    public ProjectWorkSheetDetailPresenterFactory(Provider<PendingDetailDataService> detailService, Provider<ProjectWorkOrderService> projectWorkOrderService,Provider<PrjOrderTaskService> prjOrderTaskService) {
        this.detailService = detailService;
        this.projectWorkOrderService = projectWorkOrderService;
        this.prjOrderTaskService = prjOrderTaskService;
    }

    /**
     * The order of provider values is detail service, work-order service, then task service, which
     * matches the presenter constructor; reordering them would break compilation.
     */
    public ProjectWorkSheetDetailPresenter newPresenter() {
        return new ProjectWorkSheetDetailPresenter(detailService.get(), projectWorkOrderService.get(), prjOrderTaskService.get());
    }

    public static ProjectWorkSheetDetailPresenterFactory newInstance(Provider<PendingDetailDataService> detailService, Provider<ProjectWorkOrderService> projectWorkOrderService,Provider<PrjOrderTaskService> prjOrderTaskService) {
        return new ProjectWorkSheetDetailPresenterFactory(detailService, projectWorkOrderService,prjOrderTaskService);
    }
}
