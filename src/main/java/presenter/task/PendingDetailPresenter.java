/*
 * Loads the detail of one work order and sends a reminder for a record, using two injected
 * services, one for each request. Both methods take int ids and turn them into strings for the
 * services, show a loading dialog, and bind to the view's lifecycle. Detail failures go to
 * showMessage and reminder failures to showError.
 */
package presenter.task;

import app.worksheet.WorkOrderDetails;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;

import javax.inject.Inject;

public class PendingDetailPresenter extends BasePresenter<WorkOrderDetails.View2> {
    /**
     * Used only by loadDispatchDetail.
     */
    private PendingDetailDataService detailService;
    /**
     * Used only by sendRemind.
     */
    private PrjOrderTaskService prjOrderService;

    @Inject
    public PendingDetailPresenter(PendingDetailDataService detailService, PrjOrderTaskService prjOrderService) {
        this.detailService = detailService;
        this.prjOrderService = prjOrderService;
    }

    public void loadDispatchDetail(int workSheetId) {
        // The int id is turned into its decimal string, so 42 becomes "42", because the service
        // takes a string.
        detailService.getDispatchWorkSheetDetail(workSheetId + "")
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                     @Override
                    public void onSuccess(Object o) {
                        handleResult((WorkSheetDetailEntity) o);
                    }

                    public void handleResult(WorkSheetDetailEntity orderNumberEntity) {
                        getView2().showWorkOrderDetail(orderNumberEntity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showMessage(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    public void sendRemind(int recordid, String description) {
        prjOrderService.getProjectRemind(recordid + "", description)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The string reply is not used; a success only triggers showDone.
                        handleResult((String) o);
                    }

                    public void handleResult(String orderNumberEntity) {
                        getView2().showDone();
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        // Reminder failures use showError, while the detail load uses showMessage.
                        getView2().showError(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

}
