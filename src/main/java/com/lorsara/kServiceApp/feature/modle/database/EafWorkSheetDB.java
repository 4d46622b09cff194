package com.lorsara.kServiceApp.feature.modle.database;

import android.util.Log;

import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.CacheDataResponse;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.CachePageData;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafDeviceItemResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointDeviceItemSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PlanPointDeviceItemResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PointDeviceExCuntResult;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;

import db.SpUtils;

public class EafWorkSheetDB {
    /**
     * Created lazily by getInstance and never reset, so every caller shares it.
     */
    private static EafWorkSheetDB instance;
    /**
     * Static and replaced on every getInstance call, so all users of the singleton switch
     * databases together; the deferred emitters below read it only when subscribed, on the io
     * thread, not when their method is called.
     */
    private static AppDatabase mAppDatabase;

    //获取单例
    public synchronized static EafWorkSheetDB getInstance(AppDatabase appDatabase) {
        // One instance; every call hands it the caller's database, which is a new one once
        // AppDatabase.destroyInstance (MainActivity.onDestroy) has closed the old.
        if (instance == null) {
            // The method already holds the EafWorkSheetDB.class monitor, so this second lock on
            // AppDatabaseUtils.class does not change which caller creates the instance.
            synchronized (AppDatabaseUtils.class) {
                if (instance == null) {
                    instance = new EafWorkSheetDB();
                }
            }
        }
        // Assigned outside both null checks, so each call, the first included, replaces the
        // database that every method then uses.
        mAppDatabase = appDatabase;
        return instance;
    }

    //插入EafWorkSheet
    public Observable insertEafWorkSheet(final EafWorkSheet[] eafWorkSheets) {
        // Cold Observable with no scheduler applied: the insert runs on the subscribing thread,
        // once per subscription, so subscribing twice inserts the rows twice; it emits the long[]
        // the DAO returns.
        return new Observable<long[]>() {
            @Override
            protected void subscribeActual(Observer s) {
                s.onNext(mAppDatabase.eafWorkSheetDao().insert(eafWorkSheets));
                s.onComplete();
            }
        };
    }

    //EafPlanPoint
    public Observable insertEafPlanPoint(final EafPlanPoint[] eafPlanPoints) {
        // Same deferred pattern as the worksheet insert, for plan point rows; the caller picks the
        // thread with subscribeOn.
        return new Observable<long[]>() {
            @Override
            protected void subscribeActual(Observer s) {
                s.onNext(mAppDatabase.eafPlanPointDao().insert(eafPlanPoints));
                s.onComplete();
            }
        };
    }

    //EafPointDevice
    public Observable insertEafPlanPointDevice(final EafPointDevice[] eafPointDevices) {
        // Deferred insert of point device rows, run once per subscription on the subscribing
        // thread.
        return new Observable<long[]>() {
            @Override
            protected void subscribeActual(Observer s) {
                s.onNext(mAppDatabase.eafPlanPointDeviceDao().insert(eafPointDevices));
                s.onComplete();
            }
        };
    }

    //EafPointDeviceItem
    public Observable insertEafPlanDeviceItem(final EafPointDeviceItem[] eafPointDeviceItems) {
        // Deferred insert of point device item rows; it emits the DAO's long[] result once and
        // then completes.
        return new Observable<long[]>() {
            @Override
            protected void subscribeActual(Observer s) {
                s.onNext(mAppDatabase.eafPlanPointDeviceItemDao().insert(eafPointDeviceItems));
                s.onComplete();
            }
        };
    }

    //EafMaterial
    public Observable insertEafMaterial(final EafMaterial[] eafMaterials) {
        // Deferred bulk insert of material rows; the single-row insertEafMaterial overload below
        // goes through doEafControlDb instead.
        return new Observable<long[]>() {
            @Override
            protected void subscribeActual(Observer s) {
                s.onNext(mAppDatabase.eafMaterialDao().insert(eafMaterials));
                s.onComplete();
            }
        };
    }

    //EafPlanPointDeviceItemSheet
    public Observable insertEafWorkSheetPlanDeviceItemSheet(final EafPlanPointDeviceItemSheet[] eafPlanPointDeviceItemSheets) {
        // Deferred insert of item sheet rows, emitted and completed on the subscribing thread.
        return new Observable<long[]>() {
            @Override
            protected void subscribeActual(Observer s) {
                s.onNext(mAppDatabase.eafPlanPointDeviceItemSheetDao().insert(eafPlanPointDeviceItemSheets));
                s.onComplete();
            }
        };
    }


    //query All EafWorkSheet
    public void queryEafWorkSheet(Consumer onNext, Consumer onError, LifecycleTransformer lc) {
        // The DAO Flowable is built here on the calling thread, but its query only runs once
        // doEafWorkSheetData subscribes on io; onNext receives each list the Flowable emits.
        doEafWorkSheetData(mAppDatabase.eafWorkSheetDao().queryAll(), onNext, onError, lc);
    }


    //do data
    public void doEafWorkSheetData(Flowable flowable, Consumer onNext, Consumer onError, LifecycleTransformer lc) {
        // subscribeOn(io) moves the DAO work off the caller's thread, compose(lc) ends the stream
        // with the bound lifecycle, and observeOn(main) delivers onNext and onError on the UI
        // thread. The Disposable from subscribe is dropped, so lc is the only thing that disposes
        // this subscription.
        flowable.
                subscribeOn(Schedulers.io()).
                compose(lc).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(onNext, onError);
    }


    //query work sheet detail
    public void queryWorkSheetDetail(long workSheetId, LifecycleTransformer lc, final EafWorkSheetDataDbListener.H5RequestDataListener listener) {
        // One response object is shared by both consumers and reused on every emission, so the
        // listener can get the same instance again with its code and data changed.
        final CacheDataResponse<EafWorkSheet> cacheDataResponse = new CacheDataResponse<>();
        Consumer onNext = new Consumer<EafWorkSheet>() {
            @Override
            public void accept(EafWorkSheet eafWorkSheet) throws Exception {
                cacheDataResponse.setCode(0);
                cacheDataResponse.setData(eafWorkSheet);
                listener.responseData(cacheDataResponse);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cacheDataResponse.setCode(-1);
                listener.responseData(cacheDataResponse);
            }
        };

        // The query is also keyed by the user id stored under "userid" in SpUtils, with 0 used
        // when none is stored.
        doEafWorkSheetData(mAppDatabase.eafWorkSheetDao().queryWorkSheet(workSheetId, SpUtils.getInstance().getInt("userid", 0)), onNext, onError, lc);
    }

    //保养内容列表
    public void queryWorkSheetPlanPoint(long worksheetId, final int pageIndex, final int pageSize, LifecycleTransformer lc, final EafWorkSheetDataDbListener.H5RequestDataListener listener) {
        final CacheDataResponse<CachePageData<EafPlanPointResult>> cacheDataResponse = new CacheDataResponse<>();
        // Unlike the other paged methods, this single page object is created once and refilled on
        // each emission rather than built anew.
        final CachePageData<EafPlanPointResult> cachePageData = new CachePageData<>();

        Consumer onNext = new Consumer<List<EafPlanPointResult>>() {
            @Override
            public void accept(List<EafPlanPointResult> list) throws Exception {
                cacheDataResponse.setCode(0);
                cachePageData.setEntities(list);
                // pageIndex and pageSize are only echoed back in the page; queryPlanPoint receives
                // just the worksheet id, so the list itself is not cut to that page.
                cachePageData.setPageIndex(pageIndex);
                cachePageData.setPageSize(pageSize);
                cacheDataResponse.setData(cachePageData);
                listener.responseData(cacheDataResponse);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cacheDataResponse.setCode(-1);
                listener.responseData(cacheDataResponse);
            }
        };

        doEafWorkSheetData(mAppDatabase.eafPlanPointDao().queryPlanPoint(worksheetId), onNext, onError, lc);
    }

    //查询保养内容
    public void queryMaintenanceContents(long worksheetId, final int pageIndex, final int pageSize, LifecycleTransformer lc, final EafWorkSheetDataDbListener.H5RequestDataListener listener) {
        final CacheDataResponse<PageData<EafPlanPoint>> cacheDataResponse = new CacheDataResponse<>();

        Consumer onNext = new Consumer<List<EafPlanPoint>>() {
            @Override
            public void accept(List<EafPlanPoint> list) throws Exception {
                // A fresh PageData is built for each emission; no count query runs, so
                // totalRecords is filled with -1.
                PageData<EafPlanPoint> data = new PageData<>();
                data.setEntities(list);
                data.setPageIndex(pageIndex);
                data.setPageSize(pageSize);
                data.setTotalRecords(-1);
                cacheDataResponse.setCode(0);
                cacheDataResponse.setData(data);
                listener.responseData(cacheDataResponse);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cacheDataResponse.setCode(-1);
                listener.responseData(cacheDataResponse);
            }
        };

        // As in queryWorkSheetPlanPoint, the paging arguments go only into the reply and not into
        // queryPlanPointData.
        doEafWorkSheetData(mAppDatabase.eafPlanPointDao().queryPlanPointData(worksheetId), onNext, onError, lc);
    }

    //保养内容——明细
    public void queryWorkSheetPlanPointDeviceItem(long workSheetId, long planPointId, final int pageIndex, final int pageSize, LifecycleTransformer lc, final EafWorkSheetDataDbListener.H5RequestDataListener listener) {
        // The listener gets the bare list with no page wrapper, even though pageIndex and pageSize
        // are passed on to the DAO query below.
        final CacheDataResponse<List<EafDeviceItemResult>> cacheDataResponse = new CacheDataResponse<>();
        Consumer onNext = new Consumer<List<EafDeviceItemResult>>() {
            @Override
            public void accept(List<EafDeviceItemResult> list) throws Exception {
                cacheDataResponse.setCode(0);
                cacheDataResponse.setData(list);
                listener.responseData(cacheDataResponse);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cacheDataResponse.setCode(-1);
                listener.responseData(cacheDataResponse);
            }
        };

        doEafWorkSheetData(mAppDatabase.eafPlanPointDeviceItemDao().
                        queryPlanPointDeviceItem(workSheetId, planPointId, pageIndex, pageSize),
                onNext, onError, lc);
    }


    //保养内容—设备列表
    public void queryWorkSheetPlanPointDevice(long worksheetId, int planPointId, final int pageIndex, final int pageSize, LifecycleTransformer lc, final EafWorkSheetDataDbListener.H5RequestDataListener listener) {
        final CacheDataResponse<CachePageData<EafDeviceItemResult>> cacheDataResponse = new CacheDataResponse<>();

        Consumer onNext = new Consumer<List<EafDeviceItemResult>>() {
            @Override
            public void accept(List<EafDeviceItemResult> list) throws Exception {
                // Page built per emission, again with -1 for totalRecords because no count is
                // queried.
                CachePageData<EafDeviceItemResult> data = new CachePageData<>();
                data.setEntities(list);
                data.setPageIndex(pageIndex);
                data.setPageSize(pageSize);
                data.setTotalRecords(-1);
                cacheDataResponse.setCode(0);
                cacheDataResponse.setData(data);
                listener.responseData(cacheDataResponse);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cacheDataResponse.setCode(-1);
                listener.responseData(cacheDataResponse);
            }
        };

        // Paging is handed to the DAO here, unlike queryWorkSheetPlanPoint.
        doEafWorkSheetData(mAppDatabase.eafPlanPointDeviceDao().
                        queryPointDevice(worksheetId, planPointId, pageIndex, pageSize),
                onNext, onError, lc);
    }

    /**
     * Reports the PointDeviceExCuntResult for a worksheet; judgeUpdateEafWorkSheet reads getTodo
     * from the same DAO query to decide whether the worksheet is finished.
     */
    public void queryWorkSheetPlanPointDeviceExCount(long worksheetId, LifecycleTransformer lc, final EafWorkSheetDataDbListener.H5RequestDataListener listener) {
        final CacheDataResponse<PointDeviceExCuntResult> cacheDataResponse = new CacheDataResponse<>();

        Consumer onNext = new Consumer<PointDeviceExCuntResult>() {
            @Override
            public void accept(PointDeviceExCuntResult list) throws Exception {
                cacheDataResponse.setCode(0);
                cacheDataResponse.setData(list);
                listener.responseData(cacheDataResponse);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cacheDataResponse.setCode(-1);
                listener.responseData(cacheDataResponse);
            }
        };

        doEafWorkSheetData(mAppDatabase.eafPlanPointDeviceDao().
                        queryPointDeviceExCount(worksheetId),
                onNext, onError, lc);
    }

    /**
     * Routed through doEafControlDb, so controlSuccess receives the DAO's insert result as a plain
     * Object and the caller has to cast it.
     */
    public void insertLocalTask(final LocalTask localTask, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                // Runs on the io thread at subscription; Observable.create catches an exception
                // thrown here and routes it to onError, which reaches controlFail.
                e.onNext(mAppDatabase.localTaskDao().insert(localTask));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Same control pattern; the success value is whatever queryMultipleByWorksheetId returns,
     * delivered on the main thread.
     */
    public void queryMultipleByWorksheetId(final long worksheetId, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.localTaskDao().queryMultipleByWorksheetId(worksheetId));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Local tasks for one worksheet, reported through controlSuccess.
     */
    public void queryLocalTaskByWorkSheetId(final long worksheetId, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.localTaskDao().queryByWorksheetId(worksheetId));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Narrows the local task lookup to one device within the worksheet; both ids go straight to
     * the DAO.
     */
    public void queryLocalTaskByDeviceId(final long worksheetId, final long deviceId, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.localTaskDao().queryByDeviceId(worksheetId, deviceId));
                e.onComplete();
            }
        }, listener, lc);
    }


    /**
     * This overload reports through the listener on the main thread; the one-argument overload
     * below returns a stream for the caller to schedule.
     */
    public void queryWorksheetMaterials(final long worksheetId, LifecycleTransformer lc, final EafWorkSheetDataDbListener.SqlControlListener listener) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.eafMaterialDao().queryEafMaterial(worksheetId));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Cold Flowable with no scheduler: each subscription runs the material query on the
     * subscribing thread and emits the list once.
     */
    public Flowable queryWorksheetMaterials(final long worksheetId) {
        return new Flowable<List<EafMaterial>>() {
            @Override
            protected void subscribeActual(Subscriber subscriber) {
                subscriber.onNext(mAppDatabase.eafMaterialDao().queryEafMaterial(worksheetId));
                subscriber.onComplete();
            }
        };
    }


    /**
     * The three ids select the rows; pageIndex and pageSize are not passed to
     * queryPlanPointDeviceItemResult and only fill the returned page, with -1 for totalRecords.
     */
    public void queryPlanPointDeviceItem(long worksheetId, long planPointId, final long pointDeviceId, final int pageIndex, final int pageSize, LifecycleTransformer lc, final EafWorkSheetDataDbListener.H5RequestDataListener listener) {
        final CacheDataResponse<PageData<PlanPointDeviceItemResult>> cacheDataResponse = new CacheDataResponse<>();
        Consumer onNext = new Consumer<List<PlanPointDeviceItemResult>>() {
            @Override
            public void accept(List<PlanPointDeviceItemResult> list) throws Exception {
                PageData<PlanPointDeviceItemResult> data = new PageData<>();
                data.setEntities(list);
                data.setPageIndex(pageIndex);
                data.setPageSize(pageSize);
                data.setTotalRecords(-1);
                cacheDataResponse.setCode(0);
                cacheDataResponse.setData(data);
                listener.responseData(cacheDataResponse);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cacheDataResponse.setCode(-1);
                listener.responseData(cacheDataResponse);
            }
        };

        doEafWorkSheetData(mAppDatabase.eafPlanPointDeviceItemDao().
                        queryPlanPointDeviceItemResult(worksheetId, planPointId, pointDeviceId),
                onNext, onError, lc);
    }

    // 新增工单耗材
    public void insertEafMaterial(final EafMaterial eafMaterial, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        // Single-row insert, unlike the array insertEafMaterial above; the DAO result goes to
        // controlSuccess.
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.eafMaterialDao().insert(eafMaterial));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Deletes one material by its id; the DAO's return value is passed to controlSuccess
     * unchanged.
     */
    public void deleteEafMaterial(final long id, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.eafMaterialDao().deleteEafMaterial(id));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Deletes all materials of a worksheet; it runs in its own subscription, separate from any
     * worksheet delete.
     */
    public void deleteEafMaterialByWorksheetId(final long worksheetId, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.eafMaterialDao().deleteEafMaterialByWorksheetId(worksheetId));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Two-argument deleteWorksheet: same DAO delete as deleteWorksheetById, but through
     * doEafControlDb.
     */
    public void deleteWorksheet(final long worksheetId, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.eafWorkSheetDao().deleteByWorksheetId(worksheetId));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Runs deleteByWorksheetId through doEafWorkSheetData instead of doEafControlDb;
     * workSheetState does not reach the DAO call here.
     */
    public void deleteWorksheetById(final long worksheetId, final int workSheetState, final EafWorkSheetDataDbListener.SqlControlListener sqlControlListener, LifecycleTransformer lc) {
        Flowable o = new Flowable<Integer>() {
            @Override
            protected void subscribeActual(Subscriber subscriber) {
                Object count;
                // Without this catch a DAO exception would escape subscribeActual; here it goes to
                // onError and then controlFail, and the return keeps onNext from running after the
                // error.
                try {
                    count = mAppDatabase.eafWorkSheetDao().deleteByWorksheetId(worksheetId);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(count);
                subscriber.onComplete();
            }
        };

        Consumer onNext = new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                sqlControlListener.controlSuccess(integer);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                sqlControlListener.controlFail(throwable);
            }
        };

        doEafWorkSheetData(o, onNext, onError, lc);
    }

    /**
     * Overload keyed by both worksheet id and state; which rows match is decided by the DAO's
     * deleteWorksheet.
     */
    public void deleteWorksheet(final long worksheetId, final int workSheetState, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.eafWorkSheetDao().deleteWorksheet(worksheetId, workSheetState));
                e.onComplete();
            }
        }, listener, lc);
    }

    /**
     * Loads the worksheet data of one user; the id is passed in rather than read from SpUtils as
     * queryWorkSheetDetail does.
     */
    public void queryAllDataByUserId(final long userId, final EafWorkSheetDataDbListener.SqlControlListener listener, LifecycleTransformer lc) {
        doEafControlDb(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                e.onNext(mAppDatabase.eafWorkSheetDao().queryAllDataByUserId(userId));
                e.onComplete();
            }
        }, listener, lc);
    }

    //exec sql
    public void doEafControlDb(ObservableOnSubscribe observableOnSubscribe, final EafWorkSheetDataDbListener.SqlControlListener sqlControlListener, LifecycleTransformer lc) {
        // Here compose(lc) comes before the schedulers, the reverse of doEafWorkSheetData;
        // subscribeOn still puts the create work on io, and observeOn still brings callbacks to
        // the main thread.
        Observable.create(observableOnSubscribe)
                .compose(lc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Called once per emitted value; each method above emits exactly one value
                        // and then completes.
                        sqlControlListener.controlSuccess(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        sqlControlListener.controlFail(t);

                    }

                    // Completion is only logged; the listener gets no completion callback, so its
                    // one controlSuccess is the only sign of success.
                    @Override
                    public void onComplete() {
                        Log.d("T", "onComplete");

                    }
                });
    }

    /**
     * Entry point of the completion chain: device update, then plan point check, then worksheet
     * check.
     */
    public void updateEafPlanPointDevice(final long worksheetId, final long pointId, final long deviceId, final int isAdd, final LifecycleTransformer tempLifecycleTransformer) {
        Flowable o = new Flowable<Integer>() {
            @Override
            protected void subscribeActual(Subscriber subscriber) {
                // The update's result is discarded and 0 is emitted whatever rows were changed, so
                // the next step runs after any update that does not throw.
                mAppDatabase.eafPlanPointDeviceDao().update(worksheetId, pointId, deviceId, isAdd);
                subscriber.onNext(0);
                subscriber.onComplete();
            }
        };

        Consumer onNext = new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // 0 is the only value the Flowable above emits, so this check always passes when
                // the update succeeds.
                if (integer == 0) {
                    // A one-element holder is needed because the anonymous Function in
                    // judgeUpdateEafPlanPoint must write the total device count and a captured
                    // local int can't be reassigned; only index 0 is used.
                    int[] size = new int[2];
                    judgeUpdateEafPlanPoint(worksheetId, pointId, size, tempLifecycleTransformer);
                }
            }
        };

        // Errors are swallowed, so a failed update stops the chain without any callback.
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };

        doEafWorkSheetData(o, onNext, onError, tempLifecycleTransformer);
    }

    /**
     * Reads the total device count for the plan point into size[0], then flatMaps into the done
     * query and compares the two counts on the main thread. For example, 3 devices and 3 rows from
     * the done query mark the point; 3 and 2 do nothing. With no devices at all both counts are 0
     * and the point is still marked.
     */
    public void judgeUpdateEafPlanPoint(final long worksheetId, final long planPointId, final int[] size, final LifecycleTransformer tempLifecycleTransformer) {
        mAppDatabase.eafPlanPointDeviceDao().queryAllPlanPointDevice(worksheetId, planPointId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<EafPointDevice>, Flowable<List<EafPointDevice>>>() {
                    @Override
                    public Flowable<List<EafPointDevice>> apply(List<EafPointDevice> list) throws Exception {
                        // Written on the io thread and read later in the consumer on the main
                        // thread, after the done query emits.
                        size[0] = list.size();
                        // The third argument 0 is passed as given; which devices count as done is
                        // decided by the DAO query.
                        return mAppDatabase.eafPlanPointDeviceDao().queryPlanPointDeviceDone(worksheetId, planPointId, 0);
                    }
                })
                .compose(tempLifecycleTransformer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EafPointDevice>>() {
                    @Override
                    public void accept(List<EafPointDevice> eafPointDeviceList) throws Exception {
                        // Compares sizes only; it never checks that both lists hold the same
                        // devices.
                        if (size[0] == eafPointDeviceList.size()) {
                            updateEafPlanPoint(worksheetId, planPointId, tempLifecycleTransformer);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Sets the plan point via updatePlanPoint with the value 1, then always continues to the
     * worksheet check whatever the update changed.
     */
    public void updateEafPlanPoint(final long worksheetId, final long planPointId, final LifecycleTransformer tempLifecycleTransformer) {
        Flowable o = new Flowable<Integer>() {
            @Override
            protected void subscribeActual(Subscriber subscriber) {
                mAppDatabase.eafPlanPointDao().updatePlanPoint(worksheetId, planPointId, 1);
                subscriber.onNext(0);
                subscriber.onComplete();
            }
        };

        Consumer onNext = new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Runs only after the plan point update succeeds, because onNext is skipped when
                // subscribeActual throws.
                judgeUpdateEafWorkSheet(worksheetId, tempLifecycleTransformer);
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };

        doEafWorkSheetData(o, onNext, onError, tempLifecycleTransformer);
    }

    public void judgeUpdateEafWorkSheet(final long worksheetId, final LifecycleTransformer tempLifecycleTransformer) {
        mAppDatabase.eafPlanPointDeviceDao().queryPointDeviceExCount(worksheetId).
                subscribeOn(Schedulers.io())
                .compose(tempLifecycleTransformer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PointDeviceExCuntResult>() {
                    @Override
                    public void accept(PointDeviceExCuntResult integer) throws Exception {
                        if (integer.getTodo() == 0) {
                            updateEafWorkSheet(worksheetId, tempLifecycleTransformer);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Writes the value 4 through updateWorkSheet; both consumers are empty, so the chain ends with
     * no report to any caller.
     */
    public void updateEafWorkSheet(final long worksheetId, LifecycleTransformer tempLifecycleTransformer) {
        Flowable o = new Flowable<Integer>() {
            @Override
            protected void subscribeActual(Subscriber subscriber) {
                mAppDatabase.eafWorkSheetDao().updateWorkSheet(worksheetId, 4);
                subscriber.onNext(0);
                subscriber.onComplete();
            }
        };

        Consumer onNext = new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };

        doEafWorkSheetData(o, onNext, onError, tempLifecycleTransformer);
    }


    /**
     * Different overload from the isAdd version: it stores localStartTime for one device and does
     * not start the completion chain. The DAO takes planPointId before localStartTime, the reverse
     * of this method's parameter order.
     */
    public void updateEafPlanPointDevice(final long worksheetId, final long deviceId, final String localStartTime, final long planPointId, LifecycleTransformer tempLifecycleTransformer) {
        Flowable o = new Flowable<Integer>() {
            @Override
            protected void subscribeActual(Subscriber subscriber) {
                mAppDatabase.eafPlanPointDeviceDao().updatePlanPointDevice(worksheetId, deviceId, planPointId, localStartTime);
                subscriber.onNext(0);
                subscriber.onComplete();
            }
        };

        Consumer onNext = new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
            }
        };

        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };

        doEafWorkSheetData(o, onNext, onError, tempLifecycleTransformer);

    }
}
