/*
 * Drives a project work-order list screen with two independent requests. loadProjectWorkOrders
 * fetches a page of orders from ProjectWorkOrderService and shows it only when a payload and its
 * entity list are present. loadProjectRemind sends a remind for one order through
 * PrjOrderTaskService. Both requests are bound to the view's lifecycle and show a loading state.
 * Each sends success and failure to different view methods, so no shared state links the two
 * calls.
 */
package presenter;

import app.worksheet.ProjectWorkOrder;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkOrderEntity;
import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;

import javax.inject.Inject;

public class ProjectWorkOrderPresenter extends BasePresenter<ProjectWorkOrder.View22> implements ProjectWorkOrder.Presenter2 {
    /**
     * The two services are set once in the constructor and used by separate methods.
     */
    private ProjectWorkOrderService projectWorkOrderService;
    private PrjOrderTaskService prjOrderTaskService;

    @Inject
    public ProjectWorkOrderPresenter(ProjectWorkOrderService projectWorkOrderService, PrjOrderTaskService prjOrderTaskService) {
        this.projectWorkOrderService = projectWorkOrderService;
        this.prjOrderTaskService = prjOrderTaskService;
    }

    @Override
    public void loadProjectWorkOrders(String keyword, int page, int size) {
        // The keyword, page and size go to the service unchanged; the page numbering convention is
        // left to the service.
        projectWorkOrderService.getProjectWorkOrderList(keyword, page, size).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ProjectWorkOrderEntity>() {
                    @Override
                    public void onSuccess(ProjectWorkOrderEntity projectWorkOrderEntity) {
                        onOrdersLoaded(projectWorkOrderEntity);
                    }

                    public void onOrdersLoaded(ProjectWorkOrderEntity entity) {
                        // If the response or its entity list is null, nothing reaches the view. A
                        // null list leaves the screen as it was, whereas an empty non-null list is
                        // still shown.
                        if (entity != null && entity.getEntities() != null) {
                            // The total record count is passed alongside the entity so the view
                            // can tell, for example, that page 1 of size 20 with total 45 means
                            // more pages remain.
                            getView2().showProjectWorkOrders(entity, entity.getTotalRecords());
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView2().showLoadError(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    public void loadProjectRemind(int orderId, String remark) {
        // The int order id is turned into its decimal string, for example 105 becomes "105",
        // because the remind service takes a string id.
        prjOrderTaskService.getProjectRemind(String.valueOf(orderId), remark).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<String>() {
                    @Override
                    public void onSuccess(String remark) {
                        // This parameter is the server's reply and hides the outer remark
                        // argument; the reply is not used by the view call below.
                        onRemindLoaded(remark);
                    }

                    public void onRemindLoaded(String remark) {
                        // A successful remind goes to showRemindSuccess. A failed one goes to
                        // showApprovalResult.
                        getView2().showRemindSuccess();
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The base class handles the failure before its message is passed to the
                        // view.
                        super.onFail(error);
                        getView2().showApprovalResult(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
