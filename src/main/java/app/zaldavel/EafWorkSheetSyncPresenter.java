/*
 * Moves work-sheet data between the remote ZaldaVelService and the local database for one view.
 * Two methods fetch from the server (a paged task list and one user's work sheets) and pass
 * results to the view through ResponseSubscriber wrapping LoadingSubscriber, bound to the view's
 * lifecycle. saveWorkSheetData writes six related entity arrays in a fixed chain on the io
 * scheduler and reports to a caller's listener on the main thread. queryWorkSheets reads stored
 * work sheets back through another caller-supplied listener. Every method reads getView2(), so a
 * view must be attached.
 */
package app.zaldavel;

import android.util.Log;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.EafWorkSheetDB;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointDeviceItemSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import app.workorder.ZaldaVelListContract;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class EafWorkSheetSyncPresenter extends BasePresenter<ZaldaVelListContract.View2> implements ZaldaVelListContract.Presenter {

    private ZaldaVelService taskService;

    @Inject
    public EafWorkSheetSyncPresenter(ZaldaVelService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void fetchEquipmentTasksPage(String state, int pageIndex, int pageSize) {
        // All parameters are strings: paging values are turned into text by concatenation, so
        // pageIndex 2 and pageSize 20 become "2" and "20". Here origintype is always "0", while
        // the other list presenters send "4" and "5".
        Map<String, String> map = new HashMap<>();
        map.put("status", state);
        map.put("origintype", "0");
        map.put("pageindex", pageIndex+"");
        map.put("pagesize", pageSize+"");


        taskService.getTaskList(map)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelItemDataEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelItemDataEntity entity) {
                        getView2().showEquipmentItem(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Runs LoadingSubscriber's own failure handling before the view shows the
                        // error text as a message.
                        super.onFail(error);
                        getView2().showMessage(error.getMessage());
                    }
                }));
    }

    @Override
    public void fetchEquipmentTasks(String user) {
        // Downloads the work sheets for the given user and shows the list; unlike the paged fetch,
        // failures are shown as a notice rather than a message.
        taskService.downLoadWorkSheet(user)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<EafWorkSheet>>() {
                    @Override
                    public void onSuccess(List<EafWorkSheet> eafWorkSheetList) {
                        getView2().showWorkSheets(eafWorkSheetList);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView2().showNotice(error.getMessage());
                    }
                }));
    }

    /**
     * Inserts a downloaded work-sheet set in dependency order: work sheets, plan points, point
     * devices, device items, materials, then item sheets. Each flatMap starts the next insert only
     * after the previous observable emits, so a later insert never runs if an earlier one fails or
     * emits nothing. Any error skips the remaining steps and reaches onInsertFailure. If an insert
     * emits more than once, every later step runs once per emission.
     */
    public void saveWorkSheetData(EafWorkSheet[] workSheets, EafPlanPoint[] planPoints, EafPointDevice[] pointDevices,
                                  EafPointDeviceItem[] pointDeviceItems, EafMaterial[] materials,
                                  EafPlanPointDeviceItemSheet[] sheets, EafWorkSheetDataDbListener.InsertListener listener) {
        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
        // subscribeOn starts the chain on the io scheduler, so the first insert and the steps it
        // triggers run off the main thread.
        database.insertEafWorkSheet(workSheets)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        Log.d("TTTTTTTTTTTTT", "11111111111");
                        Log.d("TTTTTTTTTTTTT", Thread.currentThread().getId() + "");
                        // The database is looked up again inside each step, on the io thread, so
                        // getView2() must still return a view with a context when the step runs.
                        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
                        return database.insertEafPlanPoint(planPoints);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        Log.d("TTTTTTTTTTTTT", "222222222222");
                        Log.d("TTTTTTTTTTTTT", Thread.currentThread().getId() + "");
                        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
                        return database.insertEafPlanPointDevice(pointDevices);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        Log.d("TTTTTTTTTTTTT", "33333333333333");
                        Log.d("TTTTTTTTTTTTT", Thread.currentThread().getId() + "");
                        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
                        return database.insertEafPlanDeviceItem(pointDeviceItems);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        Log.d("TTTTTTTTTTTTT", "44444444444444");
                        Log.d("TTTTTTTTTTTTT", Thread.currentThread().getId() + "");
                        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
                        return database.insertEafMaterial(materials);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        Log.d("TTTTTTTTTTTTT", "555555555555");
                        Log.d("TTTTTTTTTTTTT", Thread.currentThread().getId() + "");
                        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
                        return database.insertEafWorkSheetPlanDeviceItemSheet(sheets);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               // Runs on the main thread because of observeOn, and is called once
                               // for each item the last insert emits.
                               @Override
                               public void accept(Object o) throws Exception {
                                   listener.onInsertSuccess();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error from any of the six inserts ends the chain here; the
                                // throwable is not passed on, so the listener cannot tell which
                                // step failed.
                                listener.onInsertFailure();
                            }
                        });
    }

    /**
     * Reads stored work sheets through the DAO's queryAll and reports them to queryListener; the
     * lifecycle transformer comes from the caller, not from the view.
     */
    public void queryWorkSheets(String equipMentName, int pageIndex, int pageSize, LifecycleTransformer lifecycle, EafWorkSheetDataDbListener.EafWorkSheetQueryListener queryListener) {
        Consumer<List<EafWorkSheet>> resultConsumer = new Consumer<List<EafWorkSheet>>() {
            @Override
            public void accept(List<EafWorkSheet> eafWorkSheets) throws Exception {
                queryListener.queryEafWorkSheetSuccess(eafWorkSheets);
            }
        };
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                queryListener.queryEafWorkSheetFailure();
            }
        };
        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
        // take(1) keeps only the first emission of queryAll, so the caller gets one snapshot and
        // the stream completes instead of delivering later emissions.
        database.doEafWorkSheetData(AppDatabase.getDatabase(getView2().getContext2()).eafWorkSheetDao().queryAll().take(1), resultConsumer, errorConsumer, lifecycle);
    }
}
