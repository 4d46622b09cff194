/*
 * Loads one page of expired worksheets and passes it to a WorkSheetPageView. loadWorkSheetPage
 * builds a string-valued parameter map and requests the page from the injected
 * ExpiredOrderFragmentDataService. It subscribes through a ResponseSubscriber wrapping a
 * LoadingSubscriber: success goes to showWorkSheetPage and failure text goes to showPageMessage.
 */
package app.worksheet2;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.worksheet.ExpiredOrderFragmentDataService;

import java.util.HashMap;

import app.worksheet.contract.WorkSheetPageContracts.WorkSheetPagePresenter;
import app.worksheet.contract.WorkSheetPageContracts.WorkSheetPageView;
import javax.inject.Inject;

/**
 * 工单--过期
 */

public class ExpiredOrderPresenter extends BasePresenter<WorkSheetPageView> implements
        WorkSheetPagePresenter {
    /**
     * Set once by the constructor and reused for every page request.
     */
    private final ExpiredOrderFragmentDataService dataService;

    @Inject
    public ExpiredOrderPresenter(ExpiredOrderFragmentDataService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadWorkSheetPage(String type, int pageindex, int pagesize, boolean isLoading) {
        // Paging values are converted to strings, so pageindex 1 and pagesize 10 are sent as "1"
        // and "10". type is stored as given, even when it is null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageindex", "" + pageindex);
        params.put("pagesize", "" + pagesize);
        params.put("type", type);
        // getView() is used here and again in the callbacks, so a view must stay attached from the
        // start of the request until it completes.
        dataService.getWorkSheets(params)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkSheetEntity>() {
                    @Override
                    public void onSuccess(WorkSheetEntity data) {
                        showWorkSheetPage(data);
                    }

                    public void showWorkSheetPage(WorkSheetEntity data) {
                        getView().showWorkSheetPage(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Base failure handling runs before the message goes to the page view's
                        // showPageMessage.
                        super.onFail(error);
                        getView().showPageMessage(error.getMessage());
                    }
                }.setShowLaoding(isLoading, getView().getContext2())));
    }
}
