/*
 * Presents one project work sheet's detail page. Detail loading, approval submission and remind
 * requests each go to a different injected service. loadOrderDetails converts the id to a string
 * and shows the detail entity. submitApproval sends the approval entity. loadProjectRemind sends
 * an order id and remark. All three calls bind to the view's lifecycle, show a loading state and
 * pass failure messages to the view. They share no state beyond the injected services, so they can
 * be called in any order once the view is attached.
 */
package presenter;

import app.worksheet.OrderDetails;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;

import javax.inject.Inject;

/**
 * Presenter project工作详情
 *
 */
public class ProjectWorkSheetDetailPresenter extends BasePresenter<OrderDetails.View2> implements OrderDetails.Presenter {

    /**
     * Each service serves exactly one of the three request methods below.
     */
    private PendingDetailDataService detailService;
    private ProjectWorkOrderService projectWorkOrderService;
    private PrjOrderTaskService prjOrderTaskService;

    @Inject
    public ProjectWorkSheetDetailPresenter(PendingDetailDataService detailService,ProjectWorkOrderService projectWorkOrderService, PrjOrderTaskService prjOrderTaskService) {
        this.detailService = detailService;
        this.projectWorkOrderService =projectWorkOrderService;
        this.prjOrderTaskService = prjOrderTaskService;
    }

    @Override
    public void loadOrderDetails(int id) {
        // The int id is converted with String.valueOf, so 42 becomes "42" for the detail service.
        detailService.getDispatchWorkSheetDetail(String.valueOf(id)).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkSheetDetailEntity>() {
                    @Override
                    public void onSuccess(WorkSheetDetailEntity workSheetDetailEntity) {
                        onDetailLoaded(workSheetDetailEntity);
                    }

                    // The detail entity is passed straight to the view with no null check.
                    public void onDetailLoaded(WorkSheetDetailEntity entity) {
                        getView2().showWorkSheetDetail(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView2().showMessage(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    @Override
    public void submitApproval(ProjectWorkApprovalEntity entity) {
        // The approval entity is forwarded as given; validation, if any, happens in the service or
        // on the server.
        projectWorkOrderService.approval(entity).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onApproved(s);
                    }

                    // The returned message is not shown; success only switches the view to its
                    // processing state.
                    public void onApproved(String message) {
                        getView2().showProcessing();
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        // A failed approval reports its error text through showResult, not through
                        // showError.
                        getView2().showResult(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    /**
     * The order id is sent as its decimal string together with the remark, for example 7 and
     * "urgent" become "7" and "urgent".
     */
    public void loadProjectRemind(int orderId,String remark) {
        prjOrderTaskService.getProjectRemind(String.valueOf(orderId),remark).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<String>() {
                    @Override
                    public void onSuccess(String remark) {
                        onRemindLoaded(remark);
                    }

                    // The server's reply is ignored, and success only tells the view that the
                    // remind finished.
                    public void onRemindLoaded(String remark) {
                        getView2().showFinished();
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Remind failures use showError, unlike approval failures, which use
                        // showResult.
                        super.onFail(error);
                        getView2().showError(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
