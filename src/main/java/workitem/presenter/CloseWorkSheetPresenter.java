/*
 * Closes a work sheet by sending its id and body through WorkItemDataService while a loading
 * indicator bound to the view's context is shown. Success calls onCloseSuccess without reading the
 * response. Failure runs the base handling and then passes the error message to showMessage.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.CloseWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import app.worksheet.contract.CloseWorkSheetContracts;

import javax.inject.Inject;

public class CloseWorkSheetPresenter extends BasePresenter<CloseWorkSheetContracts.CloseWorkSheetView> implements CloseWorkSheetContracts.CloseWorkSheetPresenter {


    /**
     * Injected once through the constructor and used only by closeWorkSheet.
     */
    private WorkItemDataService workItemDataService;

    @Inject
    public CloseWorkSheetPresenter(WorkItemDataService workItemDataService) {
        this.workItemDataService = workItemDataService;
    }

    @Override
    public void closeWorkSheet(String id, CloseWorkSheetBody body) {
        workItemDataService.closeWorkSheet(id, body)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber(
                        new LoadingSubscriber() {
                            @Override
                            public void onSuccess(Object response) {
                                getView().onCloseSuccess();
                            }

                            @Override
                            public void onFail(NetError error) {
                                // Base failure handling runs before the view shows the message.
                                super.onFail(error);
                                getView().showMessage(error.getMessage());
                            }
                        }
                        .setShowLaoding(true, getView().getContext2())
                ));
    }
}
