/*
 * Drives a work-item detail screen. It loads the item's detail, its media pages and its
 * distribution list, and sends an audit decision, all through the one injected task service.
 * Results go to the matching show method on the view, and failures go to showError, except for the
 * audit, whose failures go to showDetailError. Only the distribution list can show a loading
 * dialog, and only when the caller asks for one; every request is bound to the view's lifecycle.
 */
package presenter.task;

import app.contract.WorkItemDetailContract;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;
import com.lorsara.kServiceApp.feature.modle.my_publish.MyPublishTaskService;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MyPublishTaskPresenter extends BasePresenter<WorkItemDetailContract.View2> {

    /**
     * The only data source for all four requests.
     */
    private final MyPublishTaskService taskService;

    @Inject
    public MyPublishTaskPresenter(MyPublishTaskService taskService) {
        this.taskService = taskService;
    }

    public void loadDistributeLeaflets(String workItemId,int pageIndex, int pageSize, int status,boolean isShow){
        // The status is mapped to a list type before the call: for example, status 5 sends type 3
        // and status 0 sends -1.
        int type = mapDistributeType(status);
        taskService.getDistributeLeafletsList(workItemId,pageIndex,pageSize,type)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((MyPublishTaskEntity)o);
                    }

                    public void handleResult(MyPublishTaskEntity responses) {
                        getView2().showDistributeLeaflets(responses);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }.setShowLaoding(isShow,getView2().getContext2())));
    }


    // Statuses 1-3 map to list type 1, statuses 4-6 to list type 3, anything else to -1
    private int mapDistributeType(int status){
        // A status outside 1 to 6 keeps -1 as the result, because the switch has no default.
        int type = -1;
        switch (status){
            case 1:
            case 2:
            case 3:
                type = 1;
                break;
            case 4:
            case 5:
            case 6:
                type = 3;
                break;
        }
        return type;
    }


    public void loadWorkItemDetail(String workItemId){
        // No loading dialog is set here, so the request runs without one.
        taskService.getWorkItemDatailData(workItemId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((WorkItemDetailDataEntity)o);
                    }

                    public void handleResult(WorkItemDetailDataEntity responses) {
                        getView2().showWorkItemDetail(responses);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }));
    }

    public void loadWorkItemMedia(String workItemId,String type,String pageIndex,String pageSize){
        // All four values are sent as strings under these lower-case keys; a null argument is
        // stored as a null value in the map rather than left out.
        Map<String, String>  params = new HashMap<>();
        params.put("workitemid", workItemId);
        params.put("origintype", type);
        params.put("pagesize", pageSize);
        params.put("pageindex", pageIndex);
        taskService.getWorkItemDetailMediaData(params)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((WorkItemMediaEntity)o);
                    }

                    public void handleResult(WorkItemMediaEntity responses) {
                        getView2().showWorkItemMedia(responses);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }));
    }


    public void auditTask(String workItemId, AuditBody auditBody){
        // The server's string reply is passed straight to showSubmitSuccess.
        taskService.auditTaskOperate(workItemId,auditBody)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((String)o);
                    }

                    public void handleResult(String responses) {
                        getView2().showSubmitSuccess(responses);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        // Audit failures go to showDetailError rather than showError, after the
                        // base handling.
                        getView2().showDetailError(e.getMessage());
                    }
                }));
    }



}
