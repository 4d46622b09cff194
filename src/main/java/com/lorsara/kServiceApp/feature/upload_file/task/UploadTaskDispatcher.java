/*
 * Keeps one dispatcher that hands each submitted object to a new uploader of the matching kind,
 * and all of those uploaders share one result callback. Each getInstance call replaces the stored
 * context and lifecycle, so a submit uses those of the most recent caller, not those of the screen
 * that first made the dispatcher.
 */
package com.lorsara.kServiceApp.feature.upload_file.task;

import android.content.Context;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.worksheet.callback.ResultCallback;
import app.worksheet.upload.BatchTaskUploader;
import app.worksheet.upload.LocalTaskUploader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备工单上传分发: the saved results of an offline work sheet go up by their kind. A list of local
 * tasks (inspection and meter reading, one per device) goes to BatchTaskUploader, a single local task
 * (with its photos and materials) to LocalTaskUploader. The uploaders report success by posting
 * "eaf_task_refresh" with the work sheet id; every failure posts "EAF_UP_FAILURE", so the waiting
 * screen closes its dialog.
 */
public class UploadTaskDispatcher {

    private static UploadTaskDispatcher instance;

    private Context context;
    private LifecycleTransformer lifecycle;

    /**
     * Shared by every upload; onSuccess does nothing here, and every failure posts the same event
     * whatever its data.
     */
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onFailure(Object data) {
            EventBus.getDefault().post(new RefreshEvent("EAF_UP_FAILURE"));
        }
    };

    private UploadTaskDispatcher() {
    }

    /**
     * One dispatcher; each call binds it to the calling screen's context and lifecycle.
     */
    public static synchronized UploadTaskDispatcher getInstance(Context context, LifecycleTransformer lifecycle) {
        if (instance == null) {
            instance = new UploadTaskDispatcher();
        }
        // Only the application context is kept, so the singleton does not hold on to the calling
        // screen.
        instance.context = context.getApplicationContext();
        instance.lifecycle = lifecycle;
        return instance;
    }

    /**
     * A List of LocalTask or one LocalTask; anything else is not uploaded.
     */
    public void submit(Object object) {
        // The check sees only the container: a list of any element type takes the batch path, and
        // its elements are cast to LocalTask there. Null matches neither branch, so nothing is
        // uploaded and no event is posted.
        if (object instanceof List) {
            new BatchTaskUploader(context, lifecycle).process((List<LocalTask>) object, callback);
        } else if (object instanceof LocalTask) {
            new LocalTaskUploader(context, lifecycle).process((LocalTask) object, callback);
        }
    }
}
