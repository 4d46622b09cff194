/*
 * Presenter for the work-item operation screen: it loads a work item's detail, loads its
 * start-stage and end-stage media, submits completion work with photos, and closes or audits the
 * task. Every call builds its request values, passes them to the injected data service, binds the
 * result to the view's lifecycle and subscribes through a ResponseSubscriber around a
 * LoadingSubscriber. That subscriber sends a cast result or the error message to a single view
 * method. Apart from the service no state is kept, so calls are independent and can be made in any
 * order once a view is attached.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.contract.WorkItemOperateContract.WorkItemOperatePresenter;
import app.contract.WorkItemOperateContract.WorkItemOperateView;

/**
 *描述:问题单的详情数据的展示层逻辑转化
 */
public class WorkItemDataPresenter extends BasePresenter<WorkItemOperateView> implements WorkItemOperatePresenter {
     private final WorkItemDataService dataService;

    @Inject
    public WorkItemDataPresenter(WorkItemDataService dataService) {
        this.dataService=dataService;
    }

    /** 加载问题单详情数据 **/
    @Override
    public void requestWorkItemDetail(String taskId,String type) {
        // The type travels as a query value under tasktype, while the id is passed separately;
        // both are coerced to text, so a null becomes "null".
        Map keys=new HashMap<>();
        keys.put("tasktype",""+type);
         dataService.getWorkItemDatailData(""+taskId,keys).compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
                    @Override
                    public void onSuccess(Object o) {
                        handleDetail((WorkItemDetailDataEntity) o);
                    }
                    public void handleDetail(WorkItemDetailDataEntity data){
                        getView().showWorkItemDetail(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    /** 提交完成的做的工作内容 **/
    @Override
    public void submitWorkItem(String taskId,int type,String content,List<String> imgPaths) {
        // Every image gets the caller's media type and its position as order, so two paths give
        // entries (type, p0, 0) and (type, p1, 1); imgPaths must not be null.
        CompleteItemWorkBody body=new CompleteItemWorkBody();
        List<ItemMediaBody> medias=new ArrayList<>();
        for (int i=0;i<imgPaths.size();i++){
            medias.add(new ItemMediaBody(type,imgPaths.get(i),i));
        }
        body.setMedias(medias);
        body.setDescription(content);
        // This call wraps the subscriber in a raw ResponseSubscriber, so the compiler does not
        // check the subscription's element type.
        dataService.completeWorkItemData(taskId,body).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber(new LoadingSubscriber<Object>(){
            @Override
            public void onSuccess(Object o) {
                // Success only hides the loading indicator; nothing from the response is shown.
                getView().hideLoading();
            }
            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView().showSuccess(error.getMessage());
            }
        }));
    }

    /** 加载阶段媒体数据 **/
    public void loadStartMedia(String taskId) {
        // Start media always requests the first page of ten items with origintype 1. These numbers
        // are stored as Integer values in a Map<String,Object>, unlike the String values used by
        // the paging presenters.
        Map<String,Object> keys=new HashMap<>();
        keys.put("pagesize",10);
        keys.put("pageindex",0);
        keys.put("workitemid",taskId);
        keys.put("origintype",1);
        dataService.getWorkItemDetailMediaData(keys).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
            @Override
            public void onSuccess(Object o) {
                handleMedia((WorkItemMediaEntity) o);
            }
            public void handleMedia(WorkItemMediaEntity data){
                getView().showMediaData(data);
            }
            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView().showSuccess(error.getMessage());
            }
        }));
    }

    /** 加载阶段媒体数据 **/
    public void loadEndMedia(String taskId) {
        // Same fixed first page as loadStartMedia but with origintype 2, and the result goes to
        // showMediaList instead of showMediaData, so the view keeps the two stages apart.
        Map<String,Object> keys=new HashMap<>();
        keys.put("pagesize",10);
        keys.put("pageindex",0);
        keys.put("workitemid",taskId);
        keys.put("origintype",2);
        dataService.getWorkItemDetailMediaData(keys).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
            @Override
            public void onSuccess(Object o) {
                handleMediaList((WorkItemMediaEntity) o);
            }
            public void handleMediaList(WorkItemMediaEntity data){
                getView().showMediaList(data);
            }
            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView().showAuditResult(error.getMessage());
            }
        }));
    }

    /** 操作关闭任务的事件 **/
    public void closeTask(String taskId) {
           // Closing takes only the id; a successful response is expected to be a String and is
           // shown through showWarning.
           dataService.closeTaskOperate(taskId).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
               @Override
               public void onSuccess(Object o) {
                     handleCloseResult((String) o);
               }
               public void handleCloseResult(String data){
                     getView().showWarning(data);
               }
               @Override
               public void onFail(NetError error) {
                   super.onFail(error);
                   getView().showCompleteResult(error.getMessage());
               }
           }));
    }

    /** 操作完成审核任务的事件 **/
    public void auditTask(String taskId) {
        // The audit state is fixed at 1 for every call; the reply String goes to showSubmitResult
        // and a failure message goes to showFailure.
        AuditBody body=new AuditBody();
        body.setAuditState(1);
        dataService.auditTaskOperate(taskId,body).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
            @Override
            public void onSuccess(Object o) {
                handleSubmitResult((String) o);
            }
            public void handleSubmitResult(String data){
                getView().showSubmitResult(data);
            }
            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView().showFailure(error.getMessage());
            }
        }));
    }
}
