/*
 * Presenter for a special-task detail screen that needs modification: it turns view requests into
 * calls on the injected data service and routes each result back to the attached view. Every
 * request follows the same path: build the id or query values, bind the returned stream to the
 * view's lifecycle, and subscribe through a ResponseSubscriber wrapping a LoadingSubscriber whose
 * onSuccess casts the payload and hands it to one view method. A view must be attached before any
 * request, since getView() is read while the request is being built. The data service is the only
 * state held.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskNeedModificationDetailDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.contract.WorkItemReadContract.WorkItemReadPresenter;
import app.contract.WorkItemReadContract.WorkItemReadView;

/**
 *描述：特殊任务待修改详情展示层管理
 */
public class SpecialTaskNeedModificationDetailPresenter extends BasePresenter<WorkItemReadView> implements WorkItemReadPresenter {
     private final SpecialTaskNeedModificationDetailDataService dataService;

    @Inject
    public SpecialTaskNeedModificationDetailPresenter(SpecialTaskNeedModificationDetailDataService dataService) {
        this.dataService=dataService;
    }

    /** 加载问题单详情数据 **/
    @Override
    public void loadWorkItemDetail(String taskId) {
          // Concatenating with an empty string turns a null taskId into the text "null" instead of
          // throwing, so the service always receives a non-null id.
          dataService.getWorkItemDatailData(""+taskId).compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
                    @Override
                    public void onSuccess(Object o) {
                        // The payload arrives as Object; if the service emits a different type,
                        // this cast throws ClassCastException inside the subscriber.
                        handleDetail((WorkItemDetailDataEntity) o);
                    }
                    public void handleDetail(WorkItemDetailDataEntity data){
                        getView().showWorkItemDetail(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // super.onFail runs first so the base subscriber's own failure handling
                        // happens before the message reaches the view.
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    /** 加载阶段媒体数据 **/
    @Override
    public void requestMediaData(String workItemId,String auditType,String pageIndex,String pageSize) {
        // The query is built from the four caller strings unchanged; HashMap does not fix the key
        // order, and a null argument is stored as a null value.
        Map<String,String> auditKeys=new HashMap<>();
        auditKeys.put("workitemid",workItemId);
        auditKeys.put("origintype",auditType);
        auditKeys.put("pagesize",pageSize);
        auditKeys.put("pageindex",pageIndex);
        dataService.getWorkItemDetailMediaData(auditKeys).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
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
                getView().showError(error.getMessage());
            }
        }));
    }

    /** 加载阶段媒体列表数据 **/
    @Override
    public void requestOtherMediaData(String workItemId, String operateType, String pageIndex,String pageSize) {
        // This sends the same media request as requestMediaData. Results go to showMediaList instead
        // of showMediaData, and failures go to showAuditResult instead of showError.
        Map<String,String> operateKeys=new HashMap<>();
        operateKeys.put("workitemid",workItemId);
        operateKeys.put("origintype",operateType);
        operateKeys.put("pagesize",pageSize);
        operateKeys.put("pageindex",pageIndex);
        dataService.getWorkItemDetailMediaData(operateKeys).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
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

    /** 审核操作 **/
    public void auditTask(String taskId){
          // The audit state is always set to 1; no argument of this method changes it, so every
          // audit submitted from here carries the same state.
          AuditBody body=new AuditBody();
          body.setAuditState(1);
          dataService.auditTaskOperate(taskId,body).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
              @Override
              public void onSuccess(Object o) {
                  // A successful audit is expected to emit a String, which is shown through
                  // showWarning; a non-String payload throws at this cast.
                  handleAuditResult((String) o);
              }
              public void handleAuditResult(String data){
                  getView().showWarning(data);
              }
              @Override
              public void onFail(NetError error) {
                  super.onFail(error);
                  getView().showCompleteResult(error.getMessage());
              }
          }));
    }
}
