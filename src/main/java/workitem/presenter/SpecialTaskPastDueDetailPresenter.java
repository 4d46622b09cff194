/*
 * Presenter for the past-due special-task detail screen, where the task's details and stage media
 * are loaded and a completion with a description and photos is submitted. Each method builds
 * request values, calls the injected data service, binds the stream to the view's lifecycle and
 * subscribes through a ResponseSubscriber around a LoadingSubscriber. That subscriber forwards
 * either a cast result or the error message to one view method. The view must be attached while a
 * request is built, because getView() is read before subscribing.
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
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskPastDueDetailDataService;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.contract.WorkItemCompleteContract2.WorkItemCompletePresenter;
import app.contract.WorkItemCompleteContract2.WorkItemCompleteView;

/**
 *描述：特殊任务的详情逻辑展示层
 */
public class SpecialTaskPastDueDetailPresenter extends BasePresenter<WorkItemCompleteView> implements WorkItemCompletePresenter{
     private final SpecialTaskPastDueDetailDataService mServiceData;

     @Inject
    public SpecialTaskPastDueDetailPresenter(SpecialTaskPastDueDetailDataService service) {
       this.mServiceData=service;
    }

    /** 加载问题单详情数据 **/
    @Override
    public void loadWorkItemDetail(String taskId) {
          // The empty-string prefix makes the id a String even when taskId is null, in which case
          // it becomes the text "null".
          mServiceData.getWorkItemDatailData(""+taskId).compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
                    @Override
                    public void onSuccess(Object o) {
                        // A payload that is not a WorkItemDetailDataEntity fails at this cast.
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

    /** 加载阶段媒体数据 **/
    @Override
    public void requestMediaData(String workItemId,String auditType,String pageIndex,String pageSize) {
        // The caller's page values are sent as given, so paging is controlled entirely by the
        // view; auditType fills the origintype key.
        Map<String,String> auditKeys=new HashMap<>();
        auditKeys.put("workitemid",workItemId);
        auditKeys.put("origintype",auditType);
        auditKeys.put("pagesize",pageSize);
        auditKeys.put("pageindex",pageIndex);
        mServiceData.getWorkItemDetailMediaData(auditKeys).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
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
        // Same request as requestMediaData; only the callbacks differ: showMediaList on success and
        // showAuditResult on failure.
        Map<String,String> operateKeys=new HashMap<>();
        operateKeys.put("workitemid",workItemId);
        operateKeys.put("origintype",operateType);
        operateKeys.put("pagesize",pageSize);
        operateKeys.put("pageindex",pageIndex);
        mServiceData.getWorkItemDetailMediaData(operateKeys).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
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

    /** 修改、完成任务描述下图片 **/
    @Override
    public void uploadDescribePhoto(String taskId,ItemTextWriteDescribePhotoView describePhotoView,List<String> imgPaths) {
        // Collects the photos and the text from describePhotoView into one completion body;
        // imgPaths must be non-null, since its size() is read first.
        CompleteItemWorkBody body=new CompleteItemWorkBody();
        List<ItemMediaBody> medias=new ArrayList<>();
        // Each path becomes one media entry with the widget's media mode and its list position, so
        // paths a and b give entries (mode, a, 0) and (mode, b, 1); an empty list submits no media
        // but still sends the description.
        for (int i=0;i<imgPaths.size();i++){
            medias.add(new ItemMediaBody(describePhotoView.getMediaMode(),imgPaths.get(i),i));
        }
        body.setMedias(medias);
        // The description is read from the widget at submit time, so whatever text it holds at
        // that moment is what is sent.
        body.setDescription(describePhotoView.getContent());
        mServiceData.completeWorkItemData(taskId,body).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
            @Override
            public void onSuccess(Object o) {
                // On success only the loading indicator is hidden; the response payload is not
                // read.
                getView().hideLoading();
            }
            @Override
            public void onFail(NetError error) {
                // The base failure handling runs before the view receives the error message
                // through showSubmitFailure.
                super.onFail(error);
                getView().showSubmitFailure(error.getMessage());
            }
        }));
    }
}
