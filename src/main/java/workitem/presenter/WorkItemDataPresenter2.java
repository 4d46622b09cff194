/*
 * Requests one page of work items through WorkItemDataService and hands it to showWorkItemData.
 * Failures go to showError after the base handling. The query map always carries type, tasktype,
 * pageindex and pagesize, and the caller can add or replace keys through otherOptions.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import app.contract.WorkItemDataContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WorkItemDataPresenter2 extends BasePresenter<WorkItemDataContract.WorkItemDataView> implements WorkItemDataContract.WorkItemDataPresenter {

    private final WorkItemDataService workItemDataService;

    @Inject
    public WorkItemDataPresenter2(WorkItemDataService workItemDataService) {
        this.workItemDataService = workItemDataService;
    }

    @Override
    public void requestWorkItemData(String type, int pageIndex, int pageSize, HashMap otherOptions) {

        Map options = new HashMap<>();
        options.put("type", type);
        // tasktype is fixed at "1" unless otherOptions supplies its own value.
        options.put("tasktype", "1");
        // Page numbers are sent as strings, so pageIndex 3 becomes "3".
        options.put("pageindex", pageIndex + "");
        options.put("pagesize", pageSize + "");
        // putAll runs after the defaults, so caller options win. For example, otherOptions with
        // pagesize "50" replaces a pageSize of 20. A null map adds nothing.
        if (otherOptions != null) {
            options.putAll(otherOptions);
        }

        workItemDataService
                .getWorkItemData(options)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((WorkItemDataEntity) result);
                    }

                    public void handleResult(WorkItemDataEntity workItemDataEntity) {
                        getView().showWorkItemData(workItemDataEntity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }
}
