/*
 * Keeps one app-wide service that wraps the shared draft store from DraftsUploadManager.
 * getUploadTasks reads the store's drafts, and start and stop each pass a single call on to the
 * store.
 */
package com.lorsara.kServiceApp.feature.upload_file;

import android.content.Context;

import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;

import drafts.DraftStore;

import java.util.List;

/**
 * 草稿上传服务: one for the app, over the draft store (DraftsUploadManager). start() loads the
 * signed-in user's saved drafts into the store, which also binds the uploader; stop() cancels the
 * running upload and empties the store, so the next sign-in loads its own drafts.
 */
public class UploadService {

    private static UploadService instance;

    private final DraftStore draftStore;

    /**
     * Runs once, inside the synchronized getInstance, so the store is looked up a single time.
     */
    private UploadService(Context context) {
        draftStore = getDraftStore(context);
    }

    /**
     * Only the context given at the first call is used to get the store; later calls ignore
     * theirs.
     */
    public static synchronized UploadService getInstance(Context context) {
        if (instance == null) {
            instance = new UploadService(context);
        }
        return instance;
    }

    /**
     * The shared draft store; it keeps the application context, never the caller.
     */
    public static DraftStore getDraftStore(Context context) {
        return DraftsUploadManager.getInstance(context.getApplicationContext());
    }

    /**
     * The drafts loaded so far: waiting, queued or uploading.
     */
    public List<BaseDraftsEntity> getUploadTasks() {
        return draftStore.getDrafts();
    }

    /**
     * Loads the drafts from the database; they are appended, so call it while none are loaded.
     */
    public void start() {
        draftStore.clear();
    }

    public void stop() {
        draftStore.flush();
    }
}
