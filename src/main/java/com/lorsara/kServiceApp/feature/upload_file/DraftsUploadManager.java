/*
 * Keeps the current user's drafts in memory and uploads them one at a time. clear() reads the
 * user's rows from the Room database off the main thread and turns each into a typed body in the
 * static drafts list. Drafts then enter the ordered queue through add() or uploadAll().
 * startNext() hands the queue head to DraftUploadManager, and markSynced() reports the result,
 * which frees currentEntity and starts the next draft. clear() assigns the upload helper that
 * startNext() calls, so it has to run before any upload begins.
 */
package com.lorsara.kServiceApp.feature.upload_file;

import android.content.Context;

import com.google.gson.Gson;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.body.DraftsAuditBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemDetailBody;
import com.lorsara.kServiceApp.feature.modle.dao.DraftsDao;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.DraftsSpecialTaskItemDetailBody;

import db.SpUtils;

import util.StringUtils;

import drafts.DraftCallback;
import drafts.DraftStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Upload queue for drafts. Only one entity uploads at a time (currentEntity), and the rest wait in
 * queue order.
 */
public class DraftsUploadManager implements DraftStore {
    private static final int STATUS_NONE = -1;
    /**
     * cancelAll() and a failed or throwing markSynced() put drafts back into this state.
     */
    private static final int STATUS_WAITING = 0;
    /**
     * uploadAll() also uses the literal 2 for drafts that are queued behind the current upload.
     */
    private static final int STATUS_UPLOADING = 1;

    /**
     * Created once under the class lock in getInstance(), which also stores appContext.
     */
    private static DraftsUploadManager INSTANCE;
    /**
     * Assigned in clear() with this manager as its store. startNext() submits drafts through it.
     */
    private static DraftUploadManager httpHelper;
    private static Context appContext;
    /**
     * Holds every draft shown to the user and is shared statically. clear() fills it, and append,
     * discard, removeAt and successful uploads change it. As a copy-on-write list it can be
     * changed while a loop such as removeAt's iterates over it.
     */
    public static List<BaseDraftsEntity> drafts = new CopyOnWriteArrayList<>();

    /**
     * Upload order. The head stays in the queue while it uploads, until markSynced() removes it.
     */
    private List<BaseDraftsEntity> queue = new CopyOnWriteArrayList<>();
    /**
     * The draft whose upload is in flight, or null when idle. startNext() only starts an upload
     * while this is null.
     */
    private BaseDraftsEntity currentEntity;
    private DraftCallback listener;
    /**
     * Raw rows from the last database query in clear(), returned as-is by getSubmittedDrafts().
     */
    private List<DraftsEntity> dbDrafts = new CopyOnWriteArrayList<>();

    private DraftsUploadManager() {
    }


    /**
     * Only the context from the first call is kept. Later calls return the existing instance and
     * ignore their context.
     */
    public static DraftStore getInstance(Context context) {
        synchronized (DraftsUploadManager.class) {
            if (INSTANCE == null) {
                appContext = context;
                INSTANCE = new DraftsUploadManager();
            }
        }
        return INSTANCE;
    }


    @Override
    public void clear() {
        httpHelper = DraftUploadManager.getInstance(appContext, this);
        // The query runs on the io scheduler and parsing runs on the main thread. Because onError
        // is empty, a failed query leaves drafts unchanged.
        Observable.create(new ObservableOnSubscribe<List<DraftsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DraftsEntity>> e) throws Exception {
                // The "userid" preference picks which user's rows are loaded.
                int userId = SpUtils.getInstance().getInt("userid");
                DraftsDao draftsDao = AppDatabase.getDatabase(appContext).draftsDao();
                dbDrafts = draftsDao.queryDrafts(userId);
                e.onNext(dbDrafts);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DraftsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<DraftsEntity> draftsEntities) {
                parseDrafts(draftsEntities);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            // Appends to the static drafts list, and entries already there are kept.
            public void parseDrafts(List<DraftsEntity> list) {
                Gson gson = new Gson();
                // A null list adds nothing.
                if (null != list) {
                    for (DraftsEntity entity : list) {
                        // Type codes choose the body class, and 4 and 5 share the assign body.
                        // Unknown types are skipped. keyId takes the row id so removeAt() and
                        // replace() can match it.
                        switch (entity.getType()) {
                            case 1:
                                DraftsWelvoVexBody problemBody = gson.fromJson(entity.getData(), DraftsWelvoVexBody.class);
                                problemBody.setKeyId(entity.getId());
                                drafts.add(problemBody);
                                break;
                            case 2:
                                DraftsValetMaintenanceBody valetMaintenanceBody = gson.fromJson(entity.getData(), DraftsValetMaintenanceBody.class);
                                valetMaintenanceBody.setKeyId(entity.getId());
                                drafts.add(valetMaintenanceBody);
                                break;
                            case 3:
                                DraftsWorkItemDetailBody workItemDetailBody = gson.fromJson(entity.getData(), DraftsWorkItemDetailBody.class);
                                workItemDetailBody.setKeyId(entity.getId());
                                drafts.add(workItemDetailBody);
                                break;
                            case 4:
                            case 5:
                                DraftsWorkItemAssignBody assignBody = gson.fromJson(entity.getData(), DraftsWorkItemAssignBody.class);
                                assignBody.setKeyId(entity.getId());
                                drafts.add(assignBody);
                                break;
                            case 6:
                                DraftsAuditBody auditBody = gson.fromJson(entity.getData(), DraftsAuditBody.class);
                                auditBody.setKeyId(entity.getId());
                                drafts.add(auditBody);
                                break;
                            case 7:
                                DraftsSpecialTaskItemDetailBody taskBody = gson.fromJson(entity.getData(), DraftsSpecialTaskItemDetailBody.class);
                                taskBody.setKeyId(entity.getId());
                                drafts.add(taskBody);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void flush() {
        // cancelAll() runs first, so any upload in flight is stopped and queued drafts are reset
        // to waiting before both lists are emptied.
        cancelAll();
        dbDrafts.clear();
        drafts.clear();
    }

    @Override
    public void add(BaseDraftsEntity draft) {
        // A draft already in the queue is ignored. startNext() starts uploading only when nothing is
        // current.
        if (!queue.contains(draft)) {
            queue.add(draft);
            startNext(); // starts uploading if nothing is being uploaded
        }
    }

    /**
     * Queues every draft that passes validation and returns the queue size, which includes the
     * draft currently uploading. Example: with an empty queue and three drafts, one of them type 1
     * with no description, a toast is shown, two drafts are queued with status 2, the first
     * becomes current, and the method returns 2.
     */
    @Override
    public int uploadAll() {
        if (this.queue.isEmpty()) {
            // Each failing type-1 or type-2 draft shows its own toast and is skipped, so one pass
            // can show several toasts.
            for (BaseDraftsEntity draft : drafts) {
                // Item type 1 must be a DraftsWelvoVexBody and type 2 a
                // DraftsValetMaintenanceBody, or the cast fails.
                if (draft.getItemType() == 1 && !validateProblem((DraftsWelvoVexBody) draft)) {
                    continue;
                }
                if (draft.getItemType() == 2 && !validateValetMaintenance((DraftsValetMaintenanceBody) draft)) {
                    continue;
                }
                draft.setUploadStatus(2);
                this.queue.add(draft);
            }

        } else {
            // When the queue is not empty, only drafts not yet queued are added, so drafts already
            // waiting keep their place.
            for (BaseDraftsEntity draft : drafts) {
                if (draft.getItemType() == 1 && !validateProblem((DraftsWelvoVexBody) draft)) {
                    continue;
                }
                if (draft.getItemType() == 2 && !validateValetMaintenance((DraftsValetMaintenanceBody) draft)) {
                    continue;
                }
                if (!this.queue.contains(draft)) {
                    this.queue.add(draft);
                }
                // currentEntity is skipped so it keeps its uploading status of 1.
                if (draft != currentEntity) {
                    draft.setUploadStatus(2);
                }
            }
        }
        // Does nothing if an upload is already running. Otherwise it starts the queue head.
        startNext();
        return this.queue.size();
    }

    @Override
    public void cancelAll() {
        // Holds the same class lock as getInstance().
        synchronized (DraftsUploadManager.class) {
            if (currentEntity != null) {
                // Only one subscriber is stopped: the info subscriber if present, else the
                // file-upload one.
                if (currentEntity.getInfoSubscriber() != null) {
                    currentEntity.getInfoSubscriber().cancel();
                } else if (currentEntity.getFileUpLoadSubscriber() != null) {
                    currentEntity.getFileUpLoadSubscriber().dispose();
                }
                // Resets progress so the UI shows no partial upload for the cancelled draft.
                currentEntity.setBytesWritten(0L);
                currentEntity.setmProgress(-1);
                currentEntity = null;
            }

            if (!this.queue.isEmpty()) {
                // The cancelled currentEntity is still in the queue, so it also ends up waiting
                // here.
                for (BaseDraftsEntity draft : this.queue) {
                    draft.setUploadStatus(STATUS_WAITING);
                }
                this.queue.clear();
            }
        }
    }


    @Override
    public void remove(BaseDraftsEntity draft) {
        // currentEntity is cleared first when it is the removed draft, so that startNext() can start
        // the next draft. A queued draft with neither subscriber stays in the queue.
        if (draft == currentEntity) {
            currentEntity = null;
        }
        // A draft that is not queued only has its currentEntity reference cleared, and no upload
        // is started.
        if (queue.contains(draft)) {
            if (draft.getInfoSubscriber() != null) {
                draft.getInfoSubscriber().cancel();
                queue.remove(draft);
            } else if (draft.getFileUpLoadSubscriber() != null) {
                draft.getFileUpLoadSubscriber().dispose();
                queue.remove(draft);
            }
            // startNext() only runs while drafts remain queued.
            if (!queue.isEmpty()) {
            startNext();
            }
        }
    }


    /**
     * Checks fields in order and stops at the first missing one, showing its toast. A division id
     * of 0 counts as not chosen.
     */
    private boolean validateProblem(DraftsWelvoVexBody draftsBody) {

        if (StringUtils.isEmpty(draftsBody.getDescribe())) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_description_problem));
            return false;
        }
        if (draftsBody.getTaskItemDivisionId() == 0) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_choose_standard));
            return false;
        }
        if (StringUtils.isEmpty(draftsBody.getRequiredTime())) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_select_specified_completion_time));
            return false;
        }
        if (StringUtils.isEmpty(draftsBody.getPersonLiableName())) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_select_person_responsible));
            return false;
        }
        return true;
    }


    /**
     * Same first-failure rule as validateProblem. For example, rangeType 2 skips the room,
     * owner-name and phone checks, and a resident id of 0 fails only when problemCategoryType is
     * 1.
     */
    private boolean validateValetMaintenance(DraftsValetMaintenanceBody draftsBody) {

        if (StringUtils.isEmpty(draftsBody.getDescribe())) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_description_problem));
            return false;
        }
        if (draftsBody.getWorksheetDivisionId() == 0) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_choose_problem_type));
            return false;
        }

        if (2 != draftsBody.getRangeType()) {
            if (StringUtils.isEmpty(draftsBody.getRoomNameText())) {
                ToastUtils.show(appContext.getResources().getString(R.string.please_choose_room_num));
                return false;
            }
            if (StringUtils.isEmpty(draftsBody.getOwnerName())) {
                ToastUtils.show(appContext.getResources().getString(R.string.no_author_name));
                return false;
            }
            if (StringUtils.isEmpty(draftsBody.getPhone())) {
                ToastUtils.show(appContext.getResources().getString(R.string.no_author_phone));
                return false;
            }
        }
        if (draftsBody.getResidentId() == 0 && draftsBody.getProblemCategoryType() == 1) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_choose_complaint_people));
            return false;
        }
        if (StringUtils.isEmpty(draftsBody.getRequireTime())) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_select_specified_completion_time));
            return false;
        }
        if (StringUtils.isEmpty(draftsBody.getPersonLiableName())) {
            ToastUtils.show(appContext.getResources().getString(R.string.please_select_person_responsible));
            return false;
        }
        return true;
    }


    /**
     * Status 1 is set before the draft is submitted, so the UI can show it as uploading right
     * away.
     */
    @Override
    public void startNext() {
        if (!this.queue.isEmpty() && currentEntity == null) {
            currentEntity = queue.get(0);
            currentEntity.setUploadStatus(STATUS_UPLOADING);
            httpHelper.submitDraft(queue.get(0));
        }
    }


    /**
     * Progress is dropped when no listener is set.
     */
    @Override
    public void updateProgress(float progress, BaseDraftsEntity entity) {
        if (listener != null) {
            listener.onProgress(progress, entity);
        }
    }

    /**
     * Only one listener is kept, and a new one replaces the old.
     */
    @Override
    public void addListener(DraftCallback callback) {
        this.listener = callback;
    }

    @Override
    public List<BaseDraftsEntity> getDrafts() {
        return drafts;
    }

    @Override
    public List<DraftsEntity> getSubmittedDrafts() {
        return dbDrafts;
    }

    /**
     * Reports the outcome for currentEntity. On success the draft leaves both the queue and
     * drafts. On failure it leaves only the queue and goes back to waiting, so it stays visible
     * and can be queued again. Any exception is passed to the listener as an error.
     */
    @Override
    public void markSynced(boolean success, String msg) {
        try {
            if (success) {
                queue.remove(currentEntity);
                drafts.remove(currentEntity);
                listener.onDraftSaved(currentEntity);
            } else {
                queue.remove(currentEntity);
                currentEntity.setUploadStatus(STATUS_WAITING);
                listener.onError(msg, currentEntity);
            }
        } catch (Exception e) {
            currentEntity.setUploadStatus(STATUS_WAITING);
            listener.onError(e.getMessage(), currentEntity);
        } finally {
            currentEntity = null;
            startNext();
            listener.onFinish();
        }
    }

    @Override
    public void append(BaseDraftsEntity t) {
        drafts.add(t);
    }

    @Override
    public void discard(BaseDraftsEntity t) {
        drafts.remove(t);
    }

    /**
     * Removes only the first draft with this keyId and does not touch the queue.
     */
    @Override
    public void removeAt(int keyId) {
        for (BaseDraftsEntity entity : drafts) {
            if (keyId == entity.getKeyId()) {
                drafts.remove(entity);
                break;
            }
        }

    }

    /**
     * Swaps in t for every entry with the same keyId in the queue and in drafts. The currentEntity
     * reference is left as it is.
     */
    @Override
    public void replace(BaseDraftsEntity t) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getKeyId() == t.getKeyId()) {
                queue.set(i, t);
            }
        }
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i).getKeyId() == t.getKeyId()) {
                drafts.set(i, t);
            }
        }
    }
}
