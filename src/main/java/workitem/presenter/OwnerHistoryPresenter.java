/*
 * Fetches five kinds of data for one owner id (resident tags, then work-sheet, task-item, revisit
 * and survey history) and hands each list to the same view method, showMediaList, under its own
 * string key. Every load method follows one pattern: call the data service, apply the view's
 * bindLifecycle transformer, subscribe on the background scheduler, observe on the main-thread
 * scheduler, and unwrap the result in an anonymous LoadingSubscriber wrapped by
 * ResponseSubscriber. A null payload and a network failure both end in showUploadSuccess, carrying
 * either the localized get_data_failed text or the error's message. The only state held is the
 * injected data service.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ResidentTagOwnerEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RevisitsOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.SurveyAnswerOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.TaskItemOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.WorkSheetOwnerHistoryEntity;
import com.lorsara.kServiceApp.feature.modle.service.OwnerHistoryDataService;

import java.util.List;

import javax.inject.Inject;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.contract.ItemAttachmentContract;
import background.BackgroundSchedulers;
import ui.MainThreadSchedulers;

public class OwnerHistoryPresenter extends BasePresenter<ItemAttachmentContract.View2> {

    /**
     * Set once by the constructor and shared by all five load methods.
     */
    private OwnerHistoryDataService dataService;

    @Inject
    public OwnerHistoryPresenter(OwnerHistoryDataService dataService) {
        this.dataService = dataService;
    }

    /**
     * Resident tags arrive as a plain list rather than PageData, so the payload goes to the view
     * as is, under the key "tag". getView2() is dereferenced while the chain is built, so a view
     * must be attached before any load method is called.
     */
    public void loadResidentTags(long ownerId) {
        // subscribeOn moves the service call onto the background scheduler, and observeOn delivers
        // onSuccess and onFail on the main-thread scheduler, where the view can be touched. The
        // other four loaders repeat this order.
        dataService.residentTagOwner(ownerId)
                .compose(getView2().bindLifecycle())
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast is unchecked: a payload that is not a List fails here with a
                        // ClassCastException, while wrong element types pass unnoticed because of
                        // erasure.
                        showResidentTags((List<ResidentTagOwnerEntity>) o);
                    }

                    public void showResidentTags(List<ResidentTagOwnerEntity> entity) {
                        if (entity != null) {
                            // The raw List cast drops the element type so the typed list can be
                            // handed to showMediaList.
                            getView2().showMediaList("tag", (List) entity);
                        } else {
                            // A null payload is reported as a message, not as an empty list, by
                            // reusing showUploadSuccess with the localized get_data_failed string.
                            getView2().showUploadSuccess(getView2().getContext2().getResources().getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        // super.onFail runs first, so LoadingSubscriber's own failure handling
                        // still happens before the error message reaches the view.
                        super.onFail(e);
                        getView2().showUploadSuccess(e.getMessage());
                    }
                }));
    }

    /**
     * Work-sheet history comes wrapped in PageData, and only its entities list is shown, under the
     * key "history_work_sheet".
     */
    public void loadWorkSheetHistory(long ownerId) {
        dataService.workSheetOwnerHistory(ownerId)
                .compose(getView2().bindLifecycle())
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showWorkSheetHistory((PageData<WorkSheetOwnerHistoryEntity>) o);
                    }

                    public void showWorkSheetHistory(PageData<WorkSheetOwnerHistoryEntity> entity) {
                        if (entity != null) {
                            // The double cast goes through the raw List because a list of a
                            // concrete entity type cannot be cast straight to
                            // List<MultiItemEntity>, and no element check happens at runtime. A
                            // null PageData takes the else branch, but a PageData whose entities
                            // list is null is passed on as null.
                            getView2().showMediaList("history_work_sheet", (List<MultiItemEntity>) (List) entity.getEntities());
                        } else {
                            getView2().showUploadSuccess(getView2().getContext2().getResources().getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showUploadSuccess(e.getMessage());
                    }
                }));
    }

    /**
     * Task-item history gets the same PageData handling and is shown under the key
     * "history_visited".
     */
    public void loadTaskItemHistory(long ownerId) {
        dataService.taskItemsOwnerHistory(ownerId)
                .compose(getView2().bindLifecycle())
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showTaskItemHistory((PageData<TaskItemOwnerHistoryEntity>) o);
                    }

                    public void showTaskItemHistory(PageData<TaskItemOwnerHistoryEntity> entity) {
                        if (entity != null) {
                            getView2().showMediaList("history_visited", (List<MultiItemEntity>) (List) entity.getEntities());
                        } else {
                            getView2().showUploadSuccess(getView2().getContext2().getResources().getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showUploadSuccess(e.getMessage());
                    }
                }));
    }

    /**
     * Revisit history is shown under "history_return_visited"; apart from the service call and the
     * key, it matches the other PageData loaders.
     */
    public void loadRevisitHistory(long ownerId) {
        dataService.revisitsOwnerHistory(ownerId)
                .compose(getView2().bindLifecycle())
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showRevisitHistory((PageData<RevisitsOwnerHistoryEntity>) o);
                    }

                    public void showRevisitHistory(PageData<RevisitsOwnerHistoryEntity> entity) {
                        if (entity != null) {
                            getView2().showMediaList("history_return_visited", (List<MultiItemEntity>) (List) entity.getEntities());
                        } else {
                            getView2().showUploadSuccess(getView2().getContext2().getResources().getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showUploadSuccess(e.getMessage());
                    }
                }));
    }

    /**
     * Survey-answer history comes through the service method surveyAnswnerOwnerHistory and is
     * shown under "history_survey".
     */
    public void loadSurveyHistory(long ownerId) {
        dataService.surveyAnswnerOwnerHistory(ownerId)
                .compose(getView2().bindLifecycle())
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showSurveyHistory((PageData<SurveyAnswerOwnerHistoryEntity>) o);
                    }

                    public void showSurveyHistory(PageData<SurveyAnswerOwnerHistoryEntity> entity) {
                        if (entity != null) {
                            getView2().showMediaList("history_survey", (List<MultiItemEntity>) (List) entity.getEntities());
                        } else {
                            getView2().showUploadSuccess(getView2().getContext2().getResources().getString(R.string.get_data_failed));
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showUploadSuccess(e.getMessage());
                    }
                }));
    }
}
