/*
 * Requests one page of a task list from AlreadySendCompletedFragmentDataService and passes the
 * result to the view. loadAssignPage packs its four arguments into a map and asks the service for
 * the list. The request is bound to the view's lifecycle. Success goes to showAssignPage, and
 * failure goes to showError after the base failure handling.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.AlreadySendCompletedFragmentDataService;

import app.contract.WorkItemAssignPageContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AlreadySendCompletedPresenter extends BasePresenter<WorkItemAssignPageContract.View2>
        implements WorkItemAssignPageContract.Presenter {


    /**
     * Single data source for this presenter, set once through the injected constructor.
     */
    private final AlreadySendCompletedFragmentDataService sendCompletedService;


    @Inject
    public AlreadySendCompletedPresenter(AlreadySendCompletedFragmentDataService sendCompletedService) {
        this.sendCompletedService = sendCompletedService;
    }

    @Override
    public void loadAssignPage(String taskId, String sortId, int type, int curPage) {
        // Raw map filled only with strings. The two int arguments become strings through "" +
        // concatenation, so 2 is sent as "2".
        Map pageParameters = new HashMap();
        pageParameters.put("type", taskId);
        pageParameters.put("tasktype", sortId);
        pageParameters.put("pageindex", "" + type);
        pageParameters.put("pagesize", "" + curPage);

        sendCompletedService
                .getAssignList(pageParameters)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((WorkItemDataEntity) result);
                    }

                    public void handleResult(WorkItemDataEntity workItemDataEntity) {
                        getView().showAssignPage(workItemDataEntity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The base subscriber's failure handling runs first, and then the view
                        // shows the error's message.
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));

    }

}
