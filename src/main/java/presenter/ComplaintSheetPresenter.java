/*
 * Requests one page of complaint sheets, filtered by a duty id and a state, and shows it on the
 * view together with the total record count. The request shows a loading dialog and is bound to
 * the view's lifecycle. Failures run the base handler and then show the message.
 */
package presenter;

import app.worksheet.ComplaintSheetList;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetEntity;
import com.lorsara.kServiceApp.feature.modle.service.ComplaintSheetService;

import javax.inject.Inject;

public class ComplaintSheetPresenter extends BasePresenter<ComplaintSheetList.View2>
        implements ComplaintSheetList.Presenter {

    private ComplaintSheetService sheetService;

    @Inject
    public ComplaintSheetPresenter(ComplaintSheetService service) {
        this.sheetService = service;
    }

    @Override
    public void loadSheetList(int pageSize, int beginRecordIndex, int dutyId, int state) {
        // The four arguments are forwarded in the order the service takes them; no paging
        // arithmetic is done here.
        this.sheetService.getComplaintSheetList(pageSize, beginRecordIndex, dutyId, state)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((ComplainSheetEntity) o);
                    }

                    public void handleResult(ComplainSheetEntity entity) {
                        // If the reply or its entity list is null, no view method is called for
                        // that reply.
                        if(entity != null && entity.getEntities() != null) {
                            getView2().showSheetList(entity, entity.getTotalRecords());
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        // The base handling runs first, then the view shows the message.
                        super.onFail(e);
                        getView2().showMessage(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

}
