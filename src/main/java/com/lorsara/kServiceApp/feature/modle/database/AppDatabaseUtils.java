/*
 * Moves local draft and permission records between a database and the UI without blocking the main
 * thread. Most public methods wrap one DAO call on the passed AppDatabase in an Observable, run it
 * on the RxJava io scheduler and deliver the result to a callback on the Android main thread.
 * Draft lookups filter by the int "userid" read from SpUtils. queryTodoTask and queryTaksDrafts
 * first look up an existing draft for a task, copy its id onto the entity to be saved and then
 * hand that entity to saveDrafts, which updates when the id is positive and inserts otherwise. One
 * shared instance holds the last looked-up draft and the last loaded draft list in fields that the
 * background work writes and the main-thread callbacks read.
 */
package com.lorsara.kServiceApp.feature.modle.database;

import com.google.gson.Gson;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.upload_file.DraftsUploadManager;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;

import db.SpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppDatabaseUtils {

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static AppDatabaseUtils instance = null;

    private AppDatabaseUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * the draft fields below are shared by all callers.
     */
    public static synchronized AppDatabaseUtils getInstance() {
        if (instance == null) {
            synchronized (AppDatabaseUtils.class) {
                if (instance == null) {
                    instance = new AppDatabaseUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Last draft found by queryTodoTask, queryTodoTaskId or queryTaksDrafts, or an empty
     * DraftsEntity when queryTodoTask or queryTaksDrafts found none. It is written on the io
     * thread and read later in main-thread callbacks and by saveWorkSheets.
     */
    private DraftsEntity draftsEntity;
    /**
     * Raw rows from the latest getDraftsData query. It starts empty and is passed to
     * LoadCallback.onLoaded alongside the parsed bodies.
     */
    private List<DraftsEntity> draftsEntities = new ArrayList<>();

    /**
     * 获取草稿箱数据
     *
     * @param queryDraftsListener 回调
     */
    public void getDraftsData(final AppDatabase appDatabase, final DraftsContract.LoadCallback queryDraftsListener) {
        // Untyped list because it collects bodies of several unrelated classes; onNext fills it
        // and it is handed to the callback only when the stream ends.
        final List baseDraftsEntities = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<List<DraftsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DraftsEntity>> emitter) throws Exception {
                //草稿箱
                draftsEntities = appDatabase.draftsDao().queryDrafts(SpUtils.getInstance().getInt("userid"));
                // The rows are emitted and also kept in the shared field, which the terminal
                // callbacks pass on as the raw list.
                emitter.onNext(draftsEntities);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DraftsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DraftsEntity> draftsEntities) {
                        // Each row's data string is JSON, and the row's type picks the class Gson
                        // parses it into.
                        Gson gson = new Gson();
                        // Guards against the DAO returning null instead of an empty list; in that
                        // case nothing is parsed and the callback gets an empty body list.
                        if (draftsEntities != null) {
                            for (DraftsEntity draftsEntity : draftsEntities) {
                                // Example: a type 2 row whose data is a JSON object becomes a
                                // DraftsValetMaintenanceBody whose originData holds that same JSON
                                // text. Rows with a type other than 1 to 4 are skipped, so the
                                // parsed list can be shorter than the raw list.
                                if (draftsEntity.getType() == 1) { //问题上报
                                    DraftsWelvoVexBody welvoVexBody = gson.fromJson(draftsEntity.getData(), DraftsWelvoVexBody.class);
                                    // Keeps the unparsed JSON next to the parsed fields so the
                                    // exact stored text travels with the body.
                                    welvoVexBody.setOriginData(draftsEntity.getData());
                                    baseDraftsEntities.add(welvoVexBody);
                                } else if (draftsEntity.getType() == 2) { //保养管家
                                    DraftsValetMaintenanceBody maintenanceBody = gson.fromJson(draftsEntity.getData(), DraftsValetMaintenanceBody.class);
                                    maintenanceBody.setOriginData(draftsEntity.getData());
                                    baseDraftsEntities.add(maintenanceBody);
                                } else if (draftsEntity.getType() == 3) { //巡检项
                                    DraftsWorkItemAssignBody workItemAssignBody = gson.fromJson(draftsEntity.getData(), DraftsWorkItemAssignBody.class);
                                    workItemAssignBody.setOriginData(draftsEntity.getData());
                                    baseDraftsEntities.add(workItemAssignBody);
                                } else if (draftsEntity.getType() == 4) { //工单详情
                                    DraftsWorkSheetDetailEntity workSheetDetailEntity = gson.fromJson(draftsEntity.getData(), DraftsWorkSheetDetailEntity.class);
                                    baseDraftsEntities.add(workSheetDetailEntity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still reports, so the caller's load ends either way. The body
                        // list holds whatever was gathered, and if the query itself failed,
                        // draftsEntities still holds the previous query's rows.
                        queryDraftsListener.onLoaded(baseDraftsEntities, draftsEntities);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext has parsed every row, so both lists are complete here.
                        queryDraftsListener.onLoaded(baseDraftsEntities, draftsEntities);
                    }
                });
    }

    /**
     * 获取某一个已经是草稿的任务数据
     *
     * @param saveDraftsEntity 要保存或者更新的草稿
     * @param taskId           工单ID或巡检项ID
     * @param type             类型
     * @param listener         回调
     */
    public void queryTodoTask(final DraftsEntity saveDraftsEntity, final int taskId, final int type, final AppDatabase appDatabase, final DraftsContract.ProgressCallback listener) {
        Observable.create(new ObservableOnSubscribe<DraftsEntity>() {
            @Override
            public void subscribe(ObservableEmitter<DraftsEntity> emitter) throws Exception {
                // Looks up the draft matching this task id, type and current user.
                draftsEntity = appDatabase.draftsDao().queryTodoTaskDrafts(taskId, type, SpUtils.getInstance().getInt("userid"));
                // RxJava 2 refuses a null onNext value, so an empty entity stands in for "not
                // found". It carries no stored id and therefore leaves saveDraftsEntity untouched.
                if (draftsEntity == null) {
                    draftsEntity = new DraftsEntity();
                }
                emitter.onNext(draftsEntity);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DraftsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DraftsEntity draftsEntity1) {
                        // An existing row's id is copied onto the entity to be saved so saveDrafts
                        // updates that row instead of inserting a second draft for the same task.
                        // Example: a stored draft with id 12 makes saveDraftsEntity id 12, and
                        // saveDrafts then takes the update path.
                        if (draftsEntity.getId() != 0) { //说明已经有这条数据
                            saveDraftsEntity.setId(draftsEntity1.getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the lookup fails, nothing is saved and the listener is only told the
                        // work is over.
                        listener.onDone();
                    }

                    @Override
                    public void onComplete() {
                        // Saving waits for the lookup to finish so the id is settled before
                        // saveDrafts chooses between insert and update.
                        saveDrafts(saveDraftsEntity, appDatabase, listener);
                    }
                });
    }

    /**
     * 查询是否保存在草稿的任务
     */
    public void queryTodoTaskId(final int taskId, final int type,final AppDatabase appDatabase,final DraftsContract.IndexCallback listener) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Uses the same lookup as queryTodoTask but reports only the id.
                draftsEntity = appDatabase.draftsDao().queryTodoTaskDrafts(taskId,type, SpUtils.getInstance().getInt("userid"));
                if (draftsEntity == null) {
                    // 0 means the task has no draft, which matches saveDrafts treating only ids
                    // above 0 as stored rows.
                    emitter.onNext(0);
                } else {
                    emitter.onNext(draftsEntity.getId());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer index) {
                        // Receives either the stored draft's id or 0.
                        listener.onDoneWithIndex(index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDone();
                    }

                    // Nothing to do here because onNext has already reported the result.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取某一个已经是草稿的任务数据
     *
     * @param taskId     工单ID或巡检项ID
     * @param type       类型
     * @param saveData   要保存或者更新的草稿
     * @param listener   回调
     */
    public void queryTaksDrafts(final AppDatabase appDatabase, final int taskId, final int type, final DraftsEntity saveData, final DraftsContract.ProgressCallback listener) {
        Observable.create(new ObservableOnSubscribe<DraftsEntity>() {
            @Override
            public void subscribe(ObservableEmitter<DraftsEntity> emitter) throws Exception {
                draftsEntity = appDatabase.draftsDao().queryTaskDrafts(taskId, type, SpUtils.getInstance().getInt("userid"));
                if (draftsEntity == null) {
                    draftsEntity = new DraftsEntity();
                }
                emitter.onNext(draftsEntity);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DraftsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DraftsEntity draftsEntity1) {
                        // A found row lends its id to saveData, so the save below updates that row
                        // instead of adding another.
                        if (draftsEntity.getId() != 0) { //说明已经有这条数据
                            saveData.setId(draftsEntity1.getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDone();
                    }

                    @Override
                    public void onComplete() {
                        // Saving starts only after the lookup completes and any existing id has
                        // been copied.
                        saveDrafts(saveData, appDatabase, listener);
                    }
                });
    }

    /**
     * 保存草稿
     *
     * @param draftsEntity 保存的数据
     * @param listener     db 写入的回调接口
     */
    public void saveDrafts(final DraftsEntity draftsEntity,final AppDatabase appDatabase, final DraftsContract.ProgressCallback listener) {
        // The id decides the path: a positive id is treated as an existing row to update, and 0 or
        // a negative id leads to an insert.
        if (draftsEntity.getId() > 0) { //说明有这条数据
            updateDrafts(draftsEntity, appDatabase, listener);
        } else { //insert
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // The DAO returns the new row id as a long, which is narrowed to int. An id
                    // above Integer.MAX_VALUE would wrap, and a negative result is reported
                    // through onDone as a failure.
                    long id = appDatabase.draftsDao().insert(draftsEntity);
                    emitter.onNext((int) id);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            // The false flag marks a fresh insert, while updateDrafts passes true.
                            // Example: a new row with id 5 gives onDoneWithFlag(5, false).
                            if (integer > 0) {
                                listener.onDoneWithFlag(integer, false);
                            } else {
                                listener.onDone();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Insert errors end in onDone, the same call used for a non-positive
                            // id.
                            listener.onDone();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


    /**
     * 更新草稿
     *
     * @param draftsEntity 更新的数据
     * @param listener     db 更新的回调接口
     */
    public void updateDrafts(final DraftsEntity draftsEntity, final AppDatabase appDatabase,final DraftsContract.ProgressCallback listener) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The update result is the number of rows changed. It is 0 when no stored row
                // matches the entity's key.
                long c = appDatabase.draftsDao().update(draftsEntity);
                emitter.onNext((int) c);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer1) {
                        // Reports the entity's own id rather than the row count, flagged true for
                        // an update. Example: updating draft 12 changes 1 row and gives
                        // onDoneWithFlag(12, true).
                        if (integer1 > 0) {
                            listener.onDoneWithFlag(draftsEntity.getId(), true);
                        } else {
                            // No row changed, so the caller gets the plain done call with no id.
                            listener.onDone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDone();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 删除数据
     *
     * @param draftsEntity 删除的数据
     * @param listener     db 删除的回调接口
     */
    public void deleteDrafts(final DraftsEntity draftsEntity,final AppDatabase appDatabase, final DraftsContract.ItemCallback listener) {
        // The user id is set on the calling thread before the background delete starts, read from
        // SpUtils as a string.
        draftsEntity.setUserId(SpUtils.getInstance().getString("userid"));
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The delete result is the number of rows removed.
                emitter.onNext(appDatabase.draftsDao().delete(draftsEntity));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            // Passes the removed-row count, normally 1 for a single draft.
                            listener.onDoneWithValue(integer);
                        } else {
                            listener.onDone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDone();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存权限数据
     */
    public void insertJurisdiction(final List<JurisdictionEntity> jurisdictionEntities,
                                   final AppDatabase appDatabase,
                                   final JurisdictionView.ActionCallbacks insertListener) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Clearing before inserting makes the cached table hold just the given list
                // instead of merging it with older permissions.
                appDatabase.jurisdictionDao().deleteAll();
                appDatabase.jurisdictionDao().insertAll(jurisdictionEntities);
                // The stored row count is read back and emitted, but onNext does not use it.
                emitter.onNext(appDatabase.jurisdictionDao().getAll().size());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread before the io work starts, so
                        // onConfirm fires at the start of the write, not after it.
                        insertListener.onConfirm();
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the delete, insert or count step ends with onDismiss.
                        insertListener.onDismiss();
                    }

                    @Override
                    public void onComplete() {
                        // The write finished, so the listener's onCancel is called after the table
                        // has been replaced.
                        insertListener.onCancel();
                    }
                });
    }

    /**
     * 根据id获取权限列表
     */
    public void queryJurisdiction(final long id, final AppDatabase appDatabase, final JurisdictionView jurisdictionListener) {
        Observable.create(new ObservableOnSubscribe<List<JurisdictionEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<JurisdictionEntity>> emitter) throws Exception {
                // Reads the cached permissions stored under the given id.
                List<JurisdictionEntity> entities = appDatabase.jurisdictionDao().queryJurisdiction(id);
                emitter.onNext(entities);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<JurisdictionEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(List<JurisdictionEntity> jurisdictionEntities) {
                        // Delivered on the main thread, so the view can use the list directly.
                        jurisdictionListener.showJurisdictions(jurisdictionEntities);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取本地缓存的全部权限列表
     */
    public void queryAllJurisdiction(final AppDatabase appDatabase, final JurisdictionView jurisdictionListener) {
        Observable.create(new ObservableOnSubscribe<List<JurisdictionEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<JurisdictionEntity>> emitter) throws Exception {
                // Reads the whole cached permission table with no filter.
                emitter.onNext(appDatabase.jurisdictionDao().getAll());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<JurisdictionEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<JurisdictionEntity> dataEntities) {
                        // Hands the full cached list to the view on the main thread.
                        jurisdictionListener.showJurisdictions(dataEntities);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存巡检数据
     */
    public void saveWorkSheets(final List<EafWorkSheet> eafWorkSheets, final AppDatabase appDatabase, final DraftsContract.ProgressCallback listener) {
        // Branches on the shared draftsEntity field the same way saveDrafts branches on its
        // argument: a positive id goes to updateDrafts, anything else is inserted.
        if (draftsEntity.getId() > 0) { //说明有这条数据
            updateDrafts(draftsEntity, appDatabase, listener);
        } else { //insert
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // The insert returns the new row id as a long, which is narrowed to int as in
                    // saveDrafts.
                    long id = appDatabase.draftsDao().insert(draftsEntity);
                    emitter.onNext((int) id);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            // A positive id is reported with the false flag marking an insert, and
                            // anything else ends in onDone.
                            if (integer > 0) {
                                listener.onDoneWithFlag(integer, false);
                            } else {
                                listener.onDone();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Insert errors end in onDone, matching the non-positive id case.
                            listener.onDone();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


    public void insertEafWorkSheet(final AppDatabase appDatabase,
                                   final EafWorkSheet[] eafWorkSheet,
                                   final EafPlanPoint[] eafPlanPoint,
                                   final EafPointDevice[] eafPointDevice,
                                   final EafPointDeviceItem[] eafPointDeviceItem) {
    }


    private DraftsUploadManager uploadManager;
}
