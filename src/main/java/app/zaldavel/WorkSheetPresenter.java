/*
 * Answers a view's requests mostly from a local worksheet database, plus one network call that
 * batch-completes a worksheet. Database calls receive the view's bindLifecycle() transformer and,
 * where one is given, a listener that forwards the outcome to a view callback together with the
 * caller's key and action. Results usually travel as a CacheDataResponse whose code is 0 on
 * success and -1 on failure. Methods that reach the database through the workSheetDb field need
 * initDatabase to have run first, while the others open the instance on each call.
 * submitLocalTaskRecord chains an insert with device state updates built by parseExtendItems and
 * calcDeviceState.
 */
package app.zaldavel;

import com.google.gson.Gson;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.eaf.BatckCompleteWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.LocalTaskBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.EafWorkSheetDB;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.BatchCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.CacheDataResponse;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafExtend;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.workorder.EafTaskOperationContract;

public class WorkSheetPresenter extends BasePresenter<EafTaskOperationContract.View2> implements EafTaskOperationContract.Presenter {
    /**
     * Used only by submitBatchComplete, the one network request in this class.
     */
    private ZaldaVelService taskService;
    /**
     * Stays null until initDatabase runs; saveTaskStatus, submitLocalTask, completeTask,
     * rejectTask, submitMaterial, submitLocalTaskRecord, loadLocalTask and transferTask all read
     * it.
     */
    private EafWorkSheetDB workSheetDb;
    @Inject
    public WorkSheetPresenter(ZaldaVelService cfetchService) {
        taskService = cfetchService;
    }
    /**
     * Needs an attached view, since the database is opened from the view's getContext2().
     */
    public void initDatabase() {
        workSheetDb = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
    }
    /**
     * Reads the worksheet detail for worksheetId and passes the database's response unchanged to
     * onSubmitSuccess with the caller's key and action.
     */
    @Override
    public void startTask(long worksheetId, String key, String action) {
        EafWorkSheetDataDbListener.H5RequestDataListener listener = new EafWorkSheetDataDbListener.H5RequestDataListener() {
            @Override
            public void responseData(CacheDataResponse response) {
                getView2().onSubmitSuccess(key, action, response);
            }
        };
        // Opens the database instance through the view's context on each call instead of using
        // workSheetDb.
        EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2())).queryWorkSheetDetail(worksheetId, getView2().bindLifecycle(), listener);
    }

    /**
     * Reads one page of plan points for the worksheet; pageIndex and pageSize go to the query as
     * given, and the raw response goes to onSubmitSuccess.
     */
    @Override
    public void submitTaskStatus(long worksheetId, int pageIndex, int pageSize, String key, String action) {
        EafWorkSheetDataDbListener.H5RequestDataListener listener = new EafWorkSheetDataDbListener.H5RequestDataListener() {
            @Override
            public void responseData(CacheDataResponse response) {
                getView2().onSubmitSuccess(key, action, response);
            }
        };
        EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2())).queryWorkSheetPlanPoint(worksheetId, pageIndex, pageSize, getView2().bindLifecycle(), listener);
    }

    /**
     * Reads one page of maintenance contents for the worksheet and forwards the raw response to
     * onSubmitSuccess.
     */
    @Override
    public void saveTaskResult(long worksheetId, int pageIndex, int pageSize,String key, String action) {
        EafWorkSheetDataDbListener.H5RequestDataListener listener = new EafWorkSheetDataDbListener.H5RequestDataListener() {
            @Override
            public void responseData(CacheDataResponse response) {
                getView2().onSubmitSuccess(key, action, response);
            }
        };
        EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2())).queryMaintenanceContents(worksheetId,pageIndex, pageSize,getView2().bindLifecycle(), listener);
    }

    /**
     * Reads one page of plan point devices for a single point of the worksheet.
     */
    @Override
    public void submitTaskResult(long worksheetId, int pointId, int pageIndex, int pageSize, String key, String action) {
        EafWorkSheetDataDbListener.H5RequestDataListener listener = new EafWorkSheetDataDbListener.H5RequestDataListener() {
            @Override
            public void responseData(CacheDataResponse response) {
                getView2().onSubmitSuccess(key, action, response);
            }
        };
        // Unlike the other paged queries here, the third argument is pageIndex * pageSize, so page
        // 2 of size 20 passes 40.
        EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2())).queryWorkSheetPlanPointDevice(worksheetId, pointId, pageIndex * pageSize, pageSize, getView2().bindLifecycle(), listener);
    }

    /**
     * Reads all materials of the worksheet and wraps them as one page that echoes the caller's
     * pageIndex and pageSize.
     */
    @Override
    public void saveTaskStatus(long worksheetId, final int pageIndex, final int pageSize,String key, String action) {
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                // Unchecked cast: the database must deliver a List of EafMaterial to this
                // listener.
                List<EafMaterial> materialList = (List<EafMaterial>)object;
               CacheDataResponse response = new CacheDataResponse();
                PageData<EafMaterial> pageData = new PageData<>();
                pageData.setEntities(materialList);
                pageData.setPageIndex(pageIndex);
                pageData.setPageSize(pageSize);
                // The total is set to -1 rather than the list size, and the list is not sliced by
                // pageIndex or pageSize.
                pageData.setTotalRecords(-1);
                response.setCode(0);
                response.setData(pageData);
                getView2().onSubmitSuccess(key, action, response);
            }
            @Override
            public void controlFail(Throwable throwable) {
                // Failure goes to onSaveSuccess rather than onSubmitSuccess, with code -1 and no
                // data.
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                getView2().onSaveSuccess(key, action, response);
            }
        };
        workSheetDb.queryWorksheetMaterials(worksheetId, getView2().bindLifecycle(), listener);
    }

    /**
     * Attaches the worksheet's materials to the caller's body and returns that body as the
     * response data; no code is set on this response.
     */
    @Override
    public void submitLocalTask(final long worksheetId, final String key, final LocalTaskBody body, String extra, final String action) {
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                List<EafMaterial> materialList = (List<EafMaterial>)object;
                CacheDataResponse response = new CacheDataResponse();
                // Mutates the caller's body, so the object passed in now holds the material list
                // too.
                body.setEafMaterials(materialList);
                response.setData(body);
                getView2().onSubmitSuccess(key, action, response);
            }
            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                getView2().onSaveSuccess(key, action, response);
            }
        };
        workSheetDb.queryWorksheetMaterials(worksheetId, getView2().bindLifecycle(), listener);
    }

    /**
     * Parses operateContent as one EafMaterial, binds it to worksheetId with logic flag 1, and
     * inserts it.
     */
    @Override
    public void completeTask(long worksheetId, String key, String operateContent, final String action) {
        Gson gson = new Gson();
        // Parsed before the listener is built so both outcomes can return the same material
        // object.
        final EafMaterial material = gson.fromJson(operateContent, EafMaterial.class);
        material.setWorksheetId(worksheetId);
        material.setLogicFlag(1);
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(0);
                response.setData(material);
                getView2().onStartSuccess(key, action, response);
            }
            // The view gets a response carrying the material through the same callback, with code
            // 0 if the insert succeeds and code -1 if it fails.
            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                response.setData(material);
                getView2().onStartSuccess(key, action, response);
            }
        };
        workSheetDb.insertEafMaterial(material, listener, getView2().bindLifecycle());
    }

    /**
     * Deletes one material by its id. Success goes to onCancelSuccess with code 0, failure to
     * onRejectSuccess with code -1. reviewTask and transferTask use the same callbacks.
     */
    @Override
    public void rejectTask(long worksheetId, String key, String operateContent, final String action) {
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(0);
                getView2().onCancelSuccess(key, action, response);
            }

            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                getView2().onRejectSuccess(key, action, response);
            }
        };
        workSheetDb.deleteEafMaterial(worksheetId, listener, getView2().bindLifecycle());
    }

    @Override
    public void reviewTask(long worksheetId, String key, String operateContent, final String action) {
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(0);
                getView2().onCancelSuccess(key, action, response);
            }

            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                getView2().onRejectSuccess(key, action, response);
            }
        };
        // Deletes all materials of the worksheet (rejectTask deletes one material by its id). This
        // method fetches the database instance itself, so it does not depend on initDatabase.
        EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2())).deleteEafMaterialByWorksheetId(worksheetId, listener, getView2().bindLifecycle());
    }

    /**
     * Inserts a material the caller already built; unlike completeTask, no worksheetId or logic
     * flag is set here.
     */
    @Override
    public void submitMaterial(final EafMaterial material, String key, String operateContent, final String action) {
        // Success reports through onReviewSuccess and failure through onTransferSuccess. Success
        // sends code 0 and failure code -1, both with the material.
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(0);
                response.setData(material);
                getView2().onReviewSuccess(key, action, response);
            }
            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                response.setData(material);
                getView2().onTransferSuccess(key, action, response);
            }
        };
        workSheetDb.insertEafMaterial(material, listener, getView2().bindLifecycle());
    }
    /**
     * Inserts the local task first; the device updates run only after that insert succeeds, and
     * only for types 1 and 2.
     */
    @Override
    public void submitLocalTaskRecord(final LocalTask localTask, String key, String operateContent, final String action) {
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                if (localTask.getType() == 1 || localTask.getType() == 2) {
                    // Rebuilds per-item states from the task's JSON body; calcDeviceState then
                    // folds them into one device state, e.g. items in states 1, 2, 1 give 2.
                    List<EafPointDeviceItem> extendItems = parseExtendItems(localTask.getLocalTaskBody(), localTask.getDeviceId(),localTask.getWorksheetId(), localTask.getPointId());
                    // These updates take no listener, and the view is told code 0 right after they
                    // are issued.
                    workSheetDb.updateEafPlanPointDevice(localTask.getWorksheetId(), localTask.getPointId(), localTask.getDeviceId(),
                            calcDeviceState(extendItems), getView2().bindLifecycle());
                }
                if (localTask.getType() == 2) {
                    // "%" takes the current number, "@" the difference to the last number
                    String ex = getView2().getContext2().getResources().getString(R.string.eaf_device_number).replace("%",String.valueOf(localTask.getNumber()));
                    // With number 15 and last number 12, "@" becomes 3.
                    ex = ex.replace("@", String.valueOf(localTask.getNumber() - localTask.getLastNumber()));
                    // This overload takes the built text and the plan point id instead of a state.
                    workSheetDb.updateEafPlanPointDevice(localTask.getWorksheetId(), localTask.getDeviceId(), ex, localTask.getPlanPointId(),getView2().bindLifecycle());
                }
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(0);
                getView2().onStartSuccess(key, action, response);
            }
            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                // Failure reports through onCompleteSuccess with code -1, while success uses
                // onStartSuccess.
                getView2().onCompleteSuccess(key, action, response);
            }
        };
        workSheetDb.insertLocalTask(localTask, listener, getView2().bindLifecycle());
    }

    /**
     * Maps each ExtendBean of the JSON content to one device item tagged with the given device,
     * worksheet and point ids; an empty extend list yields an empty result.
     */
    private List<EafPointDeviceItem> parseExtendItems(String content, long deviceId, long workSheetId, long pintId) {
        Gson gson = new Gson();
        EafExtend ext = gson.fromJson(content, EafExtend.class);
        List<EafExtend.ExtendBean> extendBeans = ext.getExtend();
        List<EafPointDeviceItem> deviceItems = new ArrayList<>();
        for (EafExtend.ExtendBean extendBean : extendBeans) {
            EafPointDeviceItem deviceItem = new EafPointDeviceItem();
            deviceItem.setDeviceId(deviceId);
            deviceItem.setWorksheetId(workSheetId);
            deviceItem.setPointId(pintId);
            // Each key must be decimal integer text, since Integer.parseInt throws
            // NumberFormatException otherwise.
            deviceItem.setId(Integer.parseInt(extendBean.getKey()));
            // Type 1 items and items with value "1" get state 1, all others state 2
            deviceItem.setState(extendBean.getType() == 1 ? 1 : (extendBean.getValue().equals("1") ? 1 : 2));
            deviceItem.setDescription(extendBean.getDescription());
            deviceItems.add(deviceItem);
        }
        return deviceItems;
    }

    /**
     * Returns 2 if any item has state 2 and 1 otherwise, including for an empty list; the loop
     * never stops early, which does not change the result.
     */
    private int calcDeviceState(List<EafPointDeviceItem> deviceItems) {
        int state = 1;
        for (EafPointDeviceItem deviceItem : deviceItems) {
            if (deviceItem.getState() == 2) {
                state = 2;
            }
        }
        return state;
    }

    /**
     * Types 1 and 2 look up the local task by device, any other type by worksheet alone, in which
     * case deviceId is not used.
     */
    public void loadLocalTask(long worksheetId, int type, long deviceId, String key, String operateContent, final String action) {
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                LocalTask localTask = (LocalTask)object;
                // Success hands the LocalTask itself to onSubmitSuccess, not a CacheDataResponse.
                getView2().onSubmitSuccess(key, action, localTask);
            }
            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                // A failed lookup reports code 0, not -1, and does so through onSaveSuccess.
                response.setCode(0);
                response.setData("");
                getView2().onSaveSuccess(key, action, response);
            }
        };
        if (type == 1 || type == 2)
            workSheetDb.queryLocalTaskByDeviceId(worksheetId, deviceId, listener, getView2().bindLifecycle());
        else
            workSheetDb.queryLocalTaskByWorkSheetId(worksheetId, listener, getView2().bindLifecycle());
    }

    /**
     * Reads the plan point device ex count for the worksheet and forwards the raw response to
     * onSubmitSuccess.
     */
    @Override
    public void cancelTask(long worksheetId, String key, String action) {
        EafWorkSheetDataDbListener.H5RequestDataListener listener = new EafWorkSheetDataDbListener.H5RequestDataListener() {
            @Override
            public void responseData(CacheDataResponse response) {
                getView2().onSubmitSuccess(key, action, response);
            }
        };
        EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2())).queryWorkSheetPlanPointDeviceExCount(worksheetId, getView2().bindLifecycle(), listener);
    }

    /**
     * Reads one page of items for a single device at one point of the worksheet.
     */
    @Override
    public void submitTaskAssignment(long worksheetId,long deviceId, long pointId, int pageIndex, int pageSize, String key, String action) {
        EafWorkSheetDataDbListener.H5RequestDataListener listener = new EafWorkSheetDataDbListener.H5RequestDataListener() {
            @Override
            public void responseData(CacheDataResponse response) {
                getView2().onSubmitSuccess(key, action, response);
            }
        };
        EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2())).queryPlanPointDeviceItem(worksheetId, deviceId,pointId,pageIndex, pageSize, getView2().bindLifecycle(), listener);
    }

    /**
     * Sends the single body as a one-element list to the service's batch-complete call; results go
     * to showSubmitResult with key, action and extra.
     */
    @Override
    public void submitBatchComplete(BatckCompleteWorkSheetBody body, String key, final String action, String extra) {
        List<BatckCompleteWorkSheetBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        taskService.worksheetBatchComplete(bodyList)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<BatchCompleteResult>>() {
                    @Override
                    public void onSuccess(List<BatchCompleteResult> object) {
                        showSubmitResult(object);
                    }

                    @Override
                    public void onFail(NetError e) {
                        // Shows only the error message and does not call the base onFail, unlike
                        // the fetches in the list presenters.
                        getView2().showMessage(e.getMessage());
                    }

                    public void showSubmitResult(List<BatchCompleteResult> results) {
                        getView2().showSubmitResult(results, key, action, extra);
                    }
                }));
    }

    /**
     * Deletes the worksheet itself through deleteWorksheet, not its materials as reviewTask does.
     */
    @Override
    public void transferTask(long worksheetId, String key, String operateContent, final String action) {
        EafWorkSheetDataDbListener.SqlControlListener listener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object object) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(0);
                getView2().onCancelSuccess(key, action, response);
            }
            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse response = new CacheDataResponse();
                response.setCode(-1);
                getView2().onRejectSuccess(key, action, response);
            }
        };
        workSheetDb.deleteWorksheet(worksheetId, listener, getView2().bindLifecycle());
    }

}
