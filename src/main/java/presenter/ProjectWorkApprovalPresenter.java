/*
 * Submits a project work-order approval. submitProjectApproval passes the entity to
 * ProjectWorkOrderService.approval and binds the call to the view's lifecycle with a loading
 * subscriber. The server's returned text is shown through showMessage, while a failure's message
 * is shown through showError.
 */
package presenter;

import app.worksheet.ProjectWorkOrder;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;

import javax.inject.Inject;

/**
 * project工单审批
 *
 */

public class ProjectWorkApprovalPresenter extends BasePresenter<ProjectWorkOrder.View2> implements ProjectWorkOrder.Presenter {
    private ProjectWorkOrderService service;

    @Inject
    public ProjectWorkApprovalPresenter(ProjectWorkOrderService service) {
        this.service = service;
    }


    @Override
    public void submitProjectApproval(ProjectWorkApprovalEntity entity) {
        // The entity is sent as given; nothing in this method checks it for null or validates its
        // contents.
        service.approval(entity).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onSubmitted(s);
                    }

                    // The string returned by the server on success is shown directly to the user.
                    public void onSubmitted(String message) {
                        getView2().showMessage(message);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The base failure handling runs before the view's error display.
                        super.onFail(error);
                        getView2().showError(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
