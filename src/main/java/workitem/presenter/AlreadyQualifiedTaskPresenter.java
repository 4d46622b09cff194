/*
 * Fetches one page of the assign list and passes it to the view. loadData builds a query map,
 * sends it through the injected data service and the view's bindLifecycle transformer, then routes
 * the entity to showAssignList or the failure message to showError. The view is read both when the
 * request is built and in each callback.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.AlreadyQualifiedFragmentDataService;

import app.contract.WorkItemAssignContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AlreadyQualifiedTaskPresenter extends BasePresenter<WorkItemAssignContract.View2>
        implements WorkItemAssignContract.Presenter {

    private final AlreadyQualifiedFragmentDataService dataService;

    @Inject
    public AlreadyQualifiedTaskPresenter(AlreadyQualifiedFragmentDataService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadData(String type, String tasktype, int pageIndex, int pageSize) {
        // Page numbers are sent as strings, for example pageIndex 2 becomes "2". The type and task
        // type strings go in unchanged, so null values are stored as null.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("tasktype", tasktype);
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", pageSize + "");

        dataService.getAssignList(params)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemDataEntity>() {

                    @Override
                    public void onSuccess(WorkItemDataEntity result) {
                        handleAssignList(result);
                    }

                    private void handleAssignList(WorkItemDataEntity entity) {
                        getView().showAssignList(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The base failure handling runs first; only then is the message shown in
                        // the view.
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }
}
