/*
 * Loads one page of worksheets for the pending-completion tab and passes it to a
 * WorkSheetSummaryView. loadWorkSheets builds a string-valued parameter map and requests the page
 * from PendingOrderFragmentDataService. It then routes the page to showWorkSheets or the error
 * text to showMessage. The isLoading flag and the view's context are passed to setShowLaoding on
 * the subscriber.
 */
package app.worksheet2;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingOrderFragmentDataService;

import java.util.HashMap;

import app.worksheet.contract.WorkSheetSummaryContracts.WorkSheetSummaryPresenter;
import app.worksheet.contract.WorkSheetSummaryContracts.WorkSheetSummaryView;
import javax.inject.Inject;

/**
 * 工单--待完工
 */

public class PendingOrderPresenter extends BasePresenter<WorkSheetSummaryView> implements
        WorkSheetSummaryPresenter {

    /**
     * Set once by the constructor and used for every page request.
     */
    private final PendingOrderFragmentDataService pendingOrderService;

    @Inject
    public PendingOrderPresenter(PendingOrderFragmentDataService pendingOrderService) {
        this.pendingOrderService = pendingOrderService;
    }

    @Override
    public void loadWorkSheets(String type, int pageindex, int pagesize, boolean isLoading) {
        // The insertion order of the keys has no effect, because a HashMap does not keep order.
        // Paging values become strings, so pageindex 2 and pagesize 15 are sent as "2" and "15".
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageindex", "" + pageindex);
        params.put("pagesize", "" + pagesize);
        // getView() is used here and again in the callbacks, so the view must remain attached
        // until the page or the error comes back.
        pendingOrderService.getWorkSheets(params)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkSheetEntity>() {
                    @Override
                    public void onSuccess(WorkSheetEntity data) {
                        showWorkSheets(data);
                    }

                    public void showWorkSheets(WorkSheetEntity data) {
                        getView().showWorkSheets(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The base failure handling runs before the message is shown.
                        super.onFail(error);
                        getView().showMessage(error.getMessage());
                    }
                }.setShowLaoding(isLoading, getView().getContext2())));
    }
}
