/*
 * Loads one complaint sheet's details and submits an approval decision for it, both through the
 * injected details service. Each request is bound to the view's lifecycle and shows a loading
 * dialog. Loaded details go to showSheetDetails. A successful approval reports back the decision
 * the caller passed in, and an approval failure goes to showApprovalResult rather than to the
 * general message display.
 */
package presenter;

import app.worksheet.ComplaintSheetDetails;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ApprovalComplainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.service.ComplaintSheetDetailsService;

import javax.inject.Inject;

public class ComplaintSheetDetailsPresenter extends BasePresenter<ComplaintSheetDetails.View2>
implements ComplaintSheetDetails.Presenter{

    private ComplaintSheetDetailsService detailsService;

    @Inject
    public ComplaintSheetDetailsPresenter(ComplaintSheetDetailsService service) {
        this.detailsService = service;
    }

    @Override
    public void loadSheetDetails(int id) {
        // The id is passed through unchanged, and the view gets whatever entity the service
        // returns, with no null check.
        this.detailsService.getComplaintSheetDetails(id)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((ComplainSheetDetailsEntity) o);
                    }

                    public void handleResult(ComplainSheetDetailsEntity entity) {
                        getView2().showSheetDetails(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showMessage(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    @Override
    public void approve(int id, int approvalResult, int responsibility, String remark) {
        // All four arguments go to the service exactly as given; nothing here checks their ranges.
        this.detailsService.approval(id, approvalResult, responsibility, remark)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((ApprovalComplainEntity) o);
                    }

                    public void handleResult(ApprovalComplainEntity entity) {
                        // The returned entity is not used: the view is updated from the
                        // approvalResult argument captured from the call, so it shows the decision
                        // that was requested once the server accepts it.
                        getView2().showStatus(approvalResult);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        // Approval errors go to showApprovalResult, not showMessage, after the
                        // base handling has run.
                        getView2().showApprovalResult(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
