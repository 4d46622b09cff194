/*
 * Loads a work item's detail and its paged attachments, submits a completion description with
 * uploaded media, and closes a task. Detail, attachment and completion calls go to
 * SpecialTaskCompleteDetailDataService, and closing goes to WorkItemDataService. Each call binds
 * to the view's lifecycle and unwraps its result in a LoadingSubscriber wrapped by
 * ResponseSubscriber. Success and failure are routed to distinct view methods per operation, so
 * the view can tell a failed reload, submit or close from a failed first load. No schedulers are
 * set in this class.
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
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskCompleteDetailDataService;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.contract.WorkItemCompleteContract;

public class SpecialTaskCompletePresenter extends BasePresenter<WorkItemCompleteContract.View2> implements WorkItemCompleteContract.Presenter {
    /**
     * Serves the detail, attachment and completion requests.
     */
    private final SpecialTaskCompleteDetailDataService specialTaskService;
    /**
     * Used only by closeTask.
     */
    private final WorkItemDataService workItemService;

    @Inject
    public SpecialTaskCompletePresenter(SpecialTaskCompleteDetailDataService dataService, WorkItemDataService workItemService) {
        this.specialTaskService = dataService;
        this.workItemService = workItemService;
    }

    /**
     * 工作项详情
     */
    @Override
    public void loadWorkItemDetail(String workItemId) {
        // Concatenating with "" leaves a non-null id unchanged and turns a null id into the text
        // "null" rather than throwing.
        specialTaskService.getWorkItemDatailData(workItemId + "")
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // Unchecked cast: a payload of another type throws ClassCastException
                        // here, inside the subscriber.
                        showWorkItemDetail((WorkItemDetailDataEntity) o);
                    }

                    public void showWorkItemDetail(WorkItemDetailDataEntity entity) {
                        getView2().showWorkItemDetail(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }));
    }

    /**
     * 加载工作项附件
     */
    @Override
    public void requestWorkItemMedia(String workItemId, String orginType, String pageIndex, String pageSize) {
        // The request parameters are sent under lowercase keys. Page index and size are already
        // strings, so they go out exactly as the caller formatted them.
        Map<String, String> data = new HashMap<String, String>();
        data.put("workitemid", workItemId);
        data.put("origintype", orginType);
        data.put("pagesize", pageSize);
        data.put("pageindex", pageIndex);
        specialTaskService.getWorkItemDetailMediaData(data)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showWorkItemMedia((WorkItemMediaEntity) o);
                    }

                    public void showWorkItemMedia(WorkItemMediaEntity entity) {
                        getView2().showWorkItemMedia(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }));
    }

    /**
     * 重新加载工作项附件
     */
    @Override
    public void requestCompleteMedia(String workItemId, String originType, String pageindex, String pageSize) {
        // This is the same attachment request as requestWorkItemMedia. Only the callbacks differ: the
        // result goes to showUploadedMedia and a failure goes to showUploadError.
        Map<String, String> data = new HashMap<String, String>();
        data.put("workitemid", workItemId);
        data.put("origintype", originType);
        data.put("pagesize", pageSize);
        data.put("pageindex", pageindex);
        specialTaskService.getWorkItemDetailMediaData(data)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showReloadedWorkItemMedia((WorkItemMediaEntity) o);
                    }

                    public void showReloadedWorkItemMedia(WorkItemMediaEntity entity) {
                        getView2().showUploadedMedia(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showUploadError(e.getMessage());
                    }
                }));
    }

    /**
     * Builds one ItemMediaBody per string in asyncHttpResponses, all with the view's current media
     * mode and each numbered by its list position, then submits them with the view's text content.
     * For the two strings "a" and "b", the medias are (mode, "a", 0) and (mode, "b", 1). An empty
     * list submits only the description, and a null list throws at size().
     */
    @Override
    public void submitWorkItemDescribe(String itemId, ItemTextWriteDescribePhotoView describePhotoView, List<String> asyncHttpResponses) {
        CompleteItemWorkBody completeItemWorkBody = new CompleteItemWorkBody();
        List<ItemMediaBody> itemMediaBodies = new ArrayList<>();
        for (int index = 0; index < asyncHttpResponses.size(); index++) {
            itemMediaBodies.add(new ItemMediaBody(describePhotoView.getMediaMode(), asyncHttpResponses.get(index), index));
        }
        completeItemWorkBody.setMedias(itemMediaBodies);
        completeItemWorkBody.setDescription(describePhotoView.getContent());
        specialTaskService.completeWorkItemData(itemId, completeItemWorkBody)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // Success only hides the loading state; the response payload is ignored
                        // and nothing else is reported to the view.
                        getView2().hideLoading();
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        // A submission failure is reported through showSubmitFailure, which keeps
                        // it apart from load errors.
                        getView2().showSubmitFailure(e.getMessage());
                    }
                }));
    }

    /**
     * Goes through workItemService rather than the special-task service. The payload is cast to
     * String and passed to showTaskClosed, and a failure goes to showCompleteError.
     */
    public void closeTask(String taskItemId) {
        workItemService.closeTaskOperate(taskItemId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showTaskClosed((String) o);
                    }

                    public void showTaskClosed(String entity) {
                        getView2().showTaskClosed(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showCompleteError(e.getMessage());
                    }
                }));
    }
}
