/*
 * Uploads one locally queued task. It parses the stored JSON body, uploads the before and after
 * media files, looks up the worksheet's materials, and submits a single-entry batch-complete
 * request. URLs returned by the uploads collect in the beforeUrls and afterUrls fields, which
 * buildBody turns into media entries, so calls to process on the same instance must not overlap.
 * With no files at all, the media step is skipped and materials are queried through a listener
 * instead of the Rx chain. After the server accepts the request, the task's materials and then its
 * worksheet are deleted locally, and only then are onSuccess and a refresh event fired. A failure
 * along the way ends in onFailure with the error message.
 */
package app.worksheet.upload;

import android.content.Context;

import com.google.gson.Gson;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.data.net.NetResponse;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.eaf.BatckCompleteWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.LocalTaskBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.EafWorkSheetDB;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.BatchCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;

import app.util.FileUploadHelper;
import app.util.ListUtils;
import app.worksheet.callback.ResultCallback;
import app.worksheet.callback.TaskProcessor;

import cache.LruMemoryCache;

import com.trello.rxlifecycle2.LifecycleTransformer;

import util.StringUtils;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import ui.MainThreadSchedulers;
import background.BackgroundSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import storage.RetrofitManager;

/**
 * 本地队列-逐个上传
 */

public class LocalTaskUploader implements TaskProcessor<LocalTask> {

    private Context context;
    private LifecycleTransformer lifecycle;
    /**
     * task, callback and taskBody are set by process and parseTaskBody, and every later step and
     * listener reads them.
     */
    private LocalTask task;
    private ResultCallback callback;
    private Gson gson = new Gson();
    private LocalTaskBody taskBody;
    private int counter = 0;
    /**
     * Filled by the upload chain and cleared at the start of uploadMedia, so a reused instance
     * carries no URLs over from a previous task.
     */
    private List<String> beforeUrls = new ArrayList<>();
    private List<String> afterUrls = new ArrayList<>();

    public LocalTaskUploader(Context context, LifecycleTransformer lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
    }

    @Override
    public void process(LocalTask data, ResultCallback callback) {
        // An empty stored body shows a toast and returns without calling the callback.
        if (StringUtils.isEmpty(data.getLocalTaskBody())) {
            ToastUtils.show(R.string.db_data_error);
            return;
        }
        this.task = data;
        this.callback = callback;
        parseTaskBody();
    }

    private void parseTaskBody() {
        taskBody = gson.fromJson(task.getLocalTaskBody(), LocalTaskBody.class);
        // A body that parses to null also stops here with a toast and no callback, so no step
        // further on sees a null taskBody.
        if (taskBody == null) {
            ToastUtils.show(R.string.db_data_error);
            return;
        }
        uploadMedia();
    }

    private void uploadMedia() {

        final List<File> beforeFiles = new ArrayList<>();
        beforeUrls.clear();
        // collectFiles skips entries without a local path, so a side can end up with no files even
        // when its media list has entries.
        collectFiles(beforeFiles, taskBody.getBeforeMedias());

        final List<File> afterFiles = new ArrayList<>();
        afterUrls.clear();
        collectFiles(afterFiles, taskBody.getAfterMedias());

        // For example, two before files and no after files run the chain below with one real
        // upload. Zero files on both sides skips uploading entirely and queries materials
        // directly.
        if (beforeFiles.size() == 0 && afterFiles.size() == 0) {
            queryAndSubmit();
            return;
        }

        // The chain runs on the io scheduler and delivers on the main thread. A side without files
        // is not uploaded (an empty multipart body cannot be built); it adds no URL.
        (beforeFiles.isEmpty() ? Flowable.just(new InfoResponse<List<String>>()) : FileUploadHelper.buildUploadCall(beforeFiles)).flatMap(new Function<InfoResponse, Flowable<InfoResponse<List<String>>>>() {
            @Override
            public Flowable<InfoResponse<List<String>>> apply(InfoResponse infoResponse) throws Exception {
                // A response with null or empty data adds no URLs, which is what happens for the
                // placeholder emitted when this side had no files.
                InfoResponse<List<String>> beforeResp = infoResponse;
                if (!ListUtils.isNullOrEmpty(beforeResp.getData())) {
                    beforeUrls.addAll(beforeResp.getData());
                }
                // The after upload starts only once the before response has been handled, so the
                // two uploads run one after the other.
                return afterFiles.isEmpty() ? Flowable.just(new InfoResponse<List<String>>()) : FileUploadHelper.buildUploadCall(afterFiles);
            }
        }).flatMap(new Function<InfoResponse, Flowable<List<EafMaterial>>>() {
            @Override
            public Flowable<List<EafMaterial>> apply(InfoResponse infoResponse) throws Exception {
                InfoResponse<List<String>> afterResp = infoResponse;
                if (!ListUtils.isNullOrEmpty(afterResp.getData())) {
                    afterUrls.addAll(afterResp.getData());
                }
                // 查询作业信息配件
                EafWorkSheetDB eafWorkSheetDB = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(context));
                // The materials query is the last step, so its list reaches buildBody on the main
                // thread with both URL lists already filled.
                return eafWorkSheetDB.queryWorksheetMaterials(task.getWorksheetId());
            }
        }).subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<List<EafMaterial>>() {
                               @Override
                               public void accept(List<EafMaterial> materials) throws Exception {
                                   buildBody(materials);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An upload or query error ends the task here with its message;
                                // unlike a submit failure, this path posts no failure event.
                                callback.onFailure(throwable.getMessage());
                            }
                        });
    }


    /**
     * Used when there are no media files. It fetches materials through the listener-based query
     * bound to the lifecycle and goes straight to buildBody, leaving both URL lists empty.
     */
    private void queryAndSubmit() {

        EafWorkSheetDataDbListener.SqlControlListener<List<EafMaterial>> loadListener = new EafWorkSheetDataDbListener.SqlControlListener<List<EafMaterial>>() {
            @Override
            public void controlSuccess(List<EafMaterial> data) {
                buildBody(data);
            }

            @Override
            public void controlFail(Throwable error) {
                callback.onFailure(error.getMessage());
            }
        };
        //查询作业信息配件
        EafWorkSheetDB eafWorkSheetDB = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(context));
        eafWorkSheetDB.queryWorksheetMaterials(task.getWorksheetId(), lifecycle, loadListener);
    }


    /**
     * Runs after the media step or its skip, so both URL fields hold their final contents. Each
     * list in the body is newly built, so the request shares no list object with taskBody.
     */
    private void buildBody(List<EafMaterial> queried) {
        BatckCompleteWorkSheetBody body = new BatckCompleteWorkSheetBody();
        body.setDescription(taskBody.getDescription());
        body.setDeviceId(taskBody.getDeviceId());
        body.setAfterMedias(toAfterMediaBeans(afterUrls));
        body.setBeforeMedias(toBeforeMediaBeans(beforeUrls));
        body.setMaterial(toMaterialBeans(queried));
        body.setExtend(copyExtendList(taskBody.getExtend()));
        body.setWorksheetId(task.getWorksheetId());
        submit(body);
    }

    private List<LocalTaskBody.ExtendBean> copyExtendList(List<LocalTaskBody.ExtendBean> extend) {
        List<LocalTaskBody.ExtendBean> list = new ArrayList<>();
        // A null or empty extend list becomes an empty list, so the request never carries null
        // here.
        if (ListUtils.isNullOrEmpty(extend)) {
            return list;
        }
        list.addAll(extend);
        return list;
    }

    /**
     * Copies name, quality, type, unit and worksheet id for each material; null or empty input
     * yields an empty list.
     */
    private List<BatckCompleteWorkSheetBody.MaterialBean> toMaterialBeans(List<EafMaterial> queried) {
        List<BatckCompleteWorkSheetBody.MaterialBean> list = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(queried)) {
            return list;
        }
        for (EafMaterial material : queried) {
            BatckCompleteWorkSheetBody.MaterialBean bean = new BatckCompleteWorkSheetBody.MaterialBean();
            bean.setName(material.getName());
            bean.setQuality(material.getQuality());
            bean.setType(material.getType());
            bean.setUnit(material.getUnit());
            bean.setWorksheetId(material.getWorksheetId());
            list.add(bean);
        }
        return list;
    }

    private void submit(BatckCompleteWorkSheetBody body) {

        // The endpoint takes a list, so the single body is wrapped in a one-element list.
        final List<BatckCompleteWorkSheetBody> bodies = new ArrayList<>();
        bodies.add(body);

        // 上传作业数据(注意上传是批量上传)
        LoadingSubscriber<List<BatchCompleteResult>> listener = new LoadingSubscriber<List<BatchCompleteResult>>() {

            @Override
            public void onSuccess(List<BatchCompleteResult> resultList) {
                handleResults(resultList);
            }

            public void handleResults(List<BatchCompleteResult> resultList) {
                // Any successful response leads to deleting the local materials; the results in
                // the list are not inspected.
                deleteMaterials();
            }

            @Override
            public void onSuccessResponse(NetResponse<List<BatchCompleteResult>> response) {

            }

            @Override
            public void onFail(NetError error) {
                callback.onFailure(error.getMessage());
                EventBus.getDefault().post(new RefreshEvent("EAF_UP_FAILURE"));
            }

        };

        ResponseSubscriber<List<BatchCompleteResult>> loadingSubscriber = new ResponseSubscriber<>(listener);

        // Unlike the batch uploader, this request has no retry transformer. It is bound to the
        // lifecycle, subscribes on the io scheduler and delivers results on the main thread.
        RetrofitManager.getInstance(context, LruMemoryCache.getInstance())
                .createService(Api.class).worksheetBatchComplete(bodies)
                .compose(lifecycle)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(loadingSubscriber);
    }

    private List<BatckCompleteWorkSheetBody.BeforeMediasBean> toBeforeMediaBeans(List<String> beforeUrls) {
        List<BatckCompleteWorkSheetBody.BeforeMediasBean> beforeMedias = new ArrayList<>();
        // Each URL becomes a media entry of type 1 and empty URLs are dropped, so ["a", "", "b"]
        // yields two entries.
        for (String beforeUrl : beforeUrls) {
            BatckCompleteWorkSheetBody.BeforeMediasBean beforeMedia = new BatckCompleteWorkSheetBody.BeforeMediasBean();
            beforeMedia.setType(1);
            if (StringUtils.isEmpty(beforeUrl)) {
                continue;
            }
            beforeMedia.setUrl(beforeUrl);
            beforeMedias.add(beforeMedia);
        }
        return beforeMedias;
    }

    private List<BatckCompleteWorkSheetBody.AfterMediasBean> toAfterMediaBeans(List<String> afterMedias) {
        List<BatckCompleteWorkSheetBody.AfterMediasBean> mAfterMedias = new ArrayList<>();
        // Same conversion as the before list: type 1 per entry and empty URLs skipped.
        for (String url : afterMedias) {
            BatckCompleteWorkSheetBody.AfterMediasBean bean = new BatckCompleteWorkSheetBody.AfterMediasBean();
            bean.setType(1);
            if (StringUtils.isEmpty(url)) {
                continue;
            }
            bean.setUrl(url);
            mAfterMedias.add(bean);
        }
        return mAfterMedias;
    }

    /**
     * Adds a File for every entry with a non-empty local path. A null or empty media list shows a
     * data-error toast and adds nothing, and the upload carries on with the other side.
     */
    private void collectFiles(List<File> files, List<LocalTaskBody.MediasBean> medias) {
        if (ListUtils.isNullOrEmpty(medias)) {
            ToastUtils.show(R.string.data_error);
            return;
        }
        for (LocalTaskBody.MediasBean bean : medias) {
            if (StringUtils.isEmpty(bean.getTurl())) {
                continue;
            }
            files.add(new File(bean.getTurl()));
        }
    }


    /**
     * Reached only after the server accepted the upload. Materials are removed first, and
     * deleteWorksheet3 runs only if that deletion succeeded.
     */
    public void deleteMaterials() {

        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object data) {
                deleteWorksheet3();
            }

            @Override
            public void controlFail(Throwable error) {

                callback.onFailure(error.getMessage());

            }
        };
        EafWorkSheetDB eafWorkSheetDB = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(context));
        eafWorkSheetDB.deleteEafMaterialByWorksheetId(task.getWorksheetId(), listener, lifecycle);
    }


    //从数据库移除工作任务
    public void deleteWorksheet3() {

        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object data) {

                // onSuccess fires only here, after both local deletions have reported success, and
                // receives the task itself rather than the server results.
                callback.onSuccess(task);
                RefreshEvent event = new RefreshEvent("eaf_task_refresh");
                event.setObject(task.getWorksheetId());
                EventBus.getDefault().post(event);

            }

            @Override
            public void controlFail(Throwable error) {
                callback.onFailure(error.getMessage());
            }
        };

        EafWorkSheetDB db = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(context));
        db.deleteWorksheet(task.getWorksheetId(), listener, lifecycle);
    }

}
