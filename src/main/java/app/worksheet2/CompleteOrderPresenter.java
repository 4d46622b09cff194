/*
 * Loads one page of completed worksheets and passes it to a WorkSheetListView. loadWorkSheets
 * builds a string-valued parameter map and requests the page from the injected
 * CompleteOrderFragmentDataService. It subscribes through a ResponseSubscriber wrapping a
 * LoadingSubscriber, whose callbacks send either the page or the error text back to the attached
 * view.
 */
package app.worksheet2;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.worksheet.CompleteOrderFragmentDataService;

import java.util.HashMap;

import app.worksheet.contract.WorkSheetListContracts.WorkSheetListPresenter;
import app.worksheet.contract.WorkSheetListContracts.WorkSheetListView;
import javax.inject.Inject;

/**
 * 工单--已完成
 */

public class CompleteOrderPresenter extends BasePresenter<WorkSheetListView> implements
        WorkSheetListPresenter {

    /**
     * Set once by the constructor and reused for every page request this presenter makes.
     */
    private final CompleteOrderFragmentDataService dataService;

    @Inject
    public CompleteOrderPresenter(CompleteOrderFragmentDataService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadWorkSheets(String type, int pageindex, int pagesize, boolean isLoading) {
        // Paging values are sent as strings, so pageindex 3 and pagesize 20 become "3" and "20".
        // type is stored as given; HashMap accepts a null value, so a null type is put into the
        // map unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageindex", "" + pageindex);
        params.put("pagesize", "" + pagesize);
        params.put("type", type);
        // getView() is read here, for the lifecycle transformer and the context, and again inside
        // each callback. A view must therefore be attached both when the request starts and when
        // its result arrives.
        dataService.getWorkSheets(params)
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
                        // The base failure handling runs first, and only then is the error text
                        // shown.
                        super.onFail(error);
                        getView().showMessage(error.getMessage());
                    }
                }.setShowLaoding(isLoading, getView().getContext2())));
    }
}
