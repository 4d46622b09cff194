/*
 * Sends a list of locally stored tasks to the server in one batch-complete request. From each
 * task's JSON body it carries only the description, device id, worksheet id and extend data.
 * process stores the tasks and callback in fields, converts each task into a request body, and
 * starts the request with the default retry policy. When the first result reports state 2, the
 * first worksheet is removed from the local database and a refresh event carrying its id is
 * posted. Otherwise a success event is posted. Network and database failures both go to the stored
 * callback and post a failure event.
 */
package app.worksheet.upload;

import android.content.Context;

import com.google.gson.Gson;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.data.net.NetResponse;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.eaf.BatckCompleteWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.LocalTaskBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.EafWorkSheetDB;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.BatchCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;

import app.network.RetryTransformers;
import app.worksheet.callback.ResultCallback;
import app.worksheet.callback.TaskProcessor;

import cache.LruMemoryCache;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import storage.RetrofitManager;

/**
 * 批量上传
 */

public class BatchTaskUploader implements TaskProcessor<List<LocalTask>> {

    /**
     * Set by process and read later from the network and database listeners, so it must be
     * assigned before uploadBatch starts.
     */
    private ResultCallback callback;
    private List<LocalTask> tasks;
    private List<LocalTaskBody> taskBodies;
    private Gson gson = new Gson();

    private Context context;
    private LifecycleTransformer lifecycle;

    public BatchTaskUploader(Context context, LifecycleTransformer lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
    }

    @Override
    public void process(List<LocalTask> data, ResultCallback callback) {

        // A null or empty list shows a toast and returns without calling the callback, so the
        // caller gets no result in that case.
        if (data == null || data.size() == 0) {
            ToastUtils.show(R.string.db_data_error);
            return;
        }
        this.tasks = data;
        this.callback = callback;
        List<BatckCompleteWorkSheetBody> bodies = toUploadBodies(data);
        uploadBatch(bodies);
    }

    private List<BatckCompleteWorkSheetBody> toUploadBodies(List<LocalTask> queried) {

        List<BatckCompleteWorkSheetBody> bodies = new ArrayList<>();

        for (LocalTask queriedTask : queried) {
            BatckCompleteWorkSheetBody body = toUploadBody(queriedTask);
            bodies.add(body);
        }
        return bodies;
    }


    /**
     * Media and material lists are sent empty here; only the text fields parsed from the stored
     * JSON and the worksheet id go with each entry.
     */
    private BatckCompleteWorkSheetBody toUploadBody(LocalTask createTask) {
        BatckCompleteWorkSheetBody body = new BatckCompleteWorkSheetBody();
        // The task body is stored as a JSON string and is parsed again with the shared Gson
        // instance on every conversion.
        LocalTaskBody localTaskBody = gson.fromJson(createTask.getLocalTaskBody(), LocalTaskBody.class);
        body.setDescription(localTaskBody.getDescription());
        body.setDeviceId(localTaskBody.getDeviceId());
        body.setAfterMedias(new ArrayList<>());
        body.setWorksheetId(createTask.getWorksheetId());
        body.setBeforeMedias(new ArrayList<>());
        body.setExtend(localTaskBody.getExtend());
        body.setMaterial(new ArrayList<>());
        return body;
    }

    /**
     * bodies is final so the listener can read the worksheet id of its first entry when the
     * response arrives.
     */
    private void uploadBatch(final List<BatckCompleteWorkSheetBody> bodies) {

        LoadingSubscriber<List<BatchCompleteResult>> listener = new LoadingSubscriber<List<BatchCompleteResult>>() {

            @Override
            public void onSuccess(List<BatchCompleteResult> resultList) {
                handleResults(resultList);
            }

            public void handleResults(List<BatchCompleteResult> resultList) {

                // Only the first result is inspected. For example, results [state 2, state 1]
                // delete only bodies[0]'s worksheet. A null list, an empty list, or a first state
                // other than 2 posts the success event instead.
                if (resultList != null && resultList.size() > 0 && resultList.get(0).getWorksheetState() == 2) {
                    deleteWorksheet2(bodies.get(0).getWorksheetId());
                } else {
                    EventBus.getDefault().post(new RefreshEvent("EAF_UP_SUCCESS_HIDE_DIALOG"));
                }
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

        // The call passes through RetryTransformers.defaultRetry before the subscriber sees any
        // result or error.
        RetrofitManager.getInstance(context, LruMemoryCache.getInstance())
                .createService(Api.class).worksheetBatchComplete(bodies)
                .compose(RetryTransformers.defaultRetry())
                .subscribe(loadingSubscriber);

    }

    private void deleteWorksheets(List<BatckCompleteWorkSheetBody> bodies) {
        for (int i = 0; i < bodies.size(); i++) {
            deleteWorksheet2(bodies.get(i).getWorksheetId());
        }
    }

    /**
     * Removes one worksheet row. On success it posts an eaf_task_refresh event whose object is the
     * removed id; on failure it reports through the stored callback and posts the failure event.
     */
    public void deleteWorksheet2(final long worksheetId) {

        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object data) {
                RefreshEvent event = new RefreshEvent("eaf_task_refresh");
                event.setObject(worksheetId);
                EventBus.getDefault().post(event);
            }

            @Override
            public void controlFail(Throwable error) {
                callback.onFailure(error.getMessage());
                EventBus.getDefault().post(new RefreshEvent("EAF_UP_FAILURE"));
            }
        };

        EafWorkSheetDB eafWorkSheetDB = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(context));

        //删除工单
        eafWorkSheetDB.deleteWorksheet(worksheetId,listener,lifecycle);
    }


}
