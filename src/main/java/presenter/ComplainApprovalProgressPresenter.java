/*
 * Fetches the approval progress of one complaint by id and hands the entity to the view. A loading
 * dialog is shown while the request runs, and the subscription is bound to the view's lifecycle.
 * Failures run the base handler first and then show the error message on the view.
 */
package presenter;

import app.worksheet.ComplaintApprovalProgress;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainApprovalProgressEntity;
import com.lorsara.kServiceApp.feature.modle.service.ComplainApprovalProgressService;

import javax.inject.Inject;

public class ComplainApprovalProgressPresenter extends BasePresenter<ComplaintApprovalProgress.View2>
implements ComplaintApprovalProgress.Presenter{

    private ComplainApprovalProgressService progressService;

    @Inject
    public ComplainApprovalProgressPresenter(ComplainApprovalProgressService progressService) {
        this.progressService = progressService;
    }

    @Override
    public void loadApprovalProgress(int id) {
        this.progressService.getComplaintApprovalProgress(id)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply is cast unchecked; a payload of another type throws here and
                        // never reaches the view.
                        handleResult((ComplainApprovalProgressEntity)o);
                    }

                    public void handleResult(ComplainApprovalProgressEntity entity) {
                        getView2().showApprovalProgress(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        // The base failure handling runs before the view message, so both take
                        // effect.
                        super.onFail(e);
                        getView2().showMessage(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
