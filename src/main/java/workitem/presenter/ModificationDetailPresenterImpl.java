/*
 * Presents a work item's detail, its media pages and two submit actions. Each method builds a
 * request for the injected data service and passes it through the view's bindLifecycle
 * transformer. Success goes to a dedicated view method and failure to an error method. The detail
 * and media loads only read data. uploadDescribePhoto and completeWorkItem both turn a list of
 * picture paths into ordered media bodies before posting. On success they only hide progress and
 * do not reload the detail, so a caller that wants fresh data must call loadWorkItemDetail again.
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
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskModificationDetailDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import app.contract.WorkItemDetailContract2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ModificationDetailPresenterImpl extends BasePresenter<WorkItemDetailContract2.WorkItemDetailView>
        implements WorkItemDetailContract2.WorkItemDetailPresenter {

    private final SpecialTaskModificationDetailDataService dataService;

    @Inject
    public ModificationDetailPresenterImpl(SpecialTaskModificationDetailDataService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadWorkItemDetail(String workitemid) {
        // Appending "" turns a null id into the text "null" instead of throwing.
        dataService.getWorkItemDatailData(workitemid + "")
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemDetailDataEntity>() {

                    @Override
                    public void onSuccess(WorkItemDetailDataEntity result) {
                        handleDetail(result);
                    }

                    private void handleDetail(WorkItemDetailDataEntity entity) {
                        getView().showWorkItemDetail(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void requestMediaData(String workitemid, String origintype, String pageIndex, String pageSize) {
        // The four paging and filter values are passed through as strings, with no checks or
        // defaults.
        Map<String, String> params = new HashMap<>();
        params.put("workitemid", workitemid);
        params.put("origintype", origintype);
        params.put("pagesize", pageSize);
        params.put("pageindex", pageIndex);

        dataService.getWorkItemDetailMediaData(params)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemMediaEntity>() {

                    // The result is shown through showMediaData; requestOtherMediaData sends the
                    // same query but targets a different view method.
                    @Override
                    public void onSuccess(WorkItemMediaEntity result) {
                        handleMedia(result);
                    }

                    private void handleMedia(WorkItemMediaEntity mediaEntity) {
                        getView().showMediaData(mediaEntity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Base failure handling runs before the message is shown.
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    /**
     * Sends the same media request as requestMediaData. Results go to showMediaList and failures to
     * showAuditResult.
     */
    @Override
    public void requestOtherMediaData(String workitemid, String origintype, String pageIndex, String pageSize) {
        // The parameters are built the same way as in requestMediaData, so both methods send
        // identical queries for the same inputs.
        Map<String, String> params = new HashMap<>();
        params.put("workitemid", workitemid);
        params.put("origintype", origintype);
        params.put("pagesize", pageSize);
        params.put("pageindex", pageIndex);

        dataService.getWorkItemDetailMediaData(params)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemMediaEntity>() {

                    @Override
                    public void onSuccess(WorkItemMediaEntity result) {
                        handleMediaList(result);
                    }

                    private void handleMediaList(WorkItemMediaEntity mediaEntity) {
                        getView().showMediaList(mediaEntity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showAuditResult(error.getMessage());
                    }
                }));
    }

    @Override
    public void uploadDescribePhoto(String workItemId, ItemTextWriteDescribePhotoView view, List<String> picList) {
        // The media mode and description are read from the given widget when this method is
        // called, not when the response arrives.
        CompleteItemWorkBody completeItemWorkBody = new CompleteItemWorkBody();
        List<ItemMediaBody> completeMediaDataEntityList = new ArrayList<>();
        // The loop index becomes each media entry's order, so the pictures keep the order of
        // picList, for example three paths get 0, 1 and 2. An empty list still sends the request
        // with an empty media list.
        for (int z = 0; z < picList.size(); z++) {
            ItemMediaBody completeMediaDataEntity = new ItemMediaBody(view.getMediaMode(),
                    picList.get(z), z);
            completeMediaDataEntityList.add(completeMediaDataEntity);
        }
        completeItemWorkBody.setMedias(completeMediaDataEntityList);
        completeItemWorkBody.setDescription(view.getContent());
        dataService.completeWorkItemData(workItemId, completeItemWorkBody)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>() {

                    // Success only hides the progress indicator; the view is given no result.
                    @Override
                    public void onSuccess(Object result) {
                        getView().hideProgress();
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showSubmitFailure(error.getMessage());
                    }
                }));
    }

    @Override
    public void completeWorkItem(String workItemId, String content, int otherType, String
            requiredTime, int requiredUploadMediaType, List<String> picList) {
        AuditBody auditBody = new AuditBody();
        // The audit state is always set to 2 here, whatever the caller passes in.
        auditBody.setAuditState(2);
        auditBody.setContent(content);
        auditBody.setRequiredTime(requiredTime);
        auditBody.setRequiredUploadMediaType(requiredUploadMediaType);

        List<ItemMediaBody> completeMediaDataEntityList = new ArrayList<>();
        // Every picture gets the same media type, otherType, and its list index as its order, as
        // in uploadDescribePhoto.
        for (int z = 0; z < picList.size(); z++) {
            ItemMediaBody completeMediaDataEntity = new ItemMediaBody(otherType,
                    picList.get(z), z);
            completeMediaDataEntityList.add(completeMediaDataEntity);
        }
        auditBody.setMedias(completeMediaDataEntityList);
        dataService.auditTaskOperate(workItemId, auditBody)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        getView().hideProgress();
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Failures go to showSubmitFailure, the same handler uploadDescribePhoto
                        // uses.
                        super.onFail(error);
                        getView().showSubmitFailure(error.getMessage());
                    }
                }));
    }

}
