/*
 * Reads locally stored work sheets and their tasks from the database and hands them to the bound
 * view. Each method builds a SqlControlListener callback, gets the EafWorkSheetDB singleton from
 * the view's context, and starts a query bound to the view's lifecycle. Results arrive as Object
 * and are cast to the type that query returns; success goes to showWorkSheets or showResult, and
 * failure shows the error text. A view must be attached before any call, because every method
 * reads its context and lifecycle from getView2().
 */
package app.zaldavel;

import app.workorder.EafWorkSheetListContract;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.EafWorkSheetDB;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.CacheDataResponse;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import db.SpUtils;

import java.util.List;

import javax.inject.Inject;

public class EafWorkSheetPresenter extends BasePresenter<EafWorkSheetListContract.View2> implements EafWorkSheetListContract.Presenter {

    private ZaldaVelService taskService;

    @Inject
    public EafWorkSheetPresenter(ZaldaVelService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void fetchWorkSheets() {
        EafWorkSheetDataDbListener.SqlControlListener sqlControlListener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object o) {
                // The cast is unchecked because the listener delivers Object, so a query that
                // returned another type would throw ClassCastException here at runtime.
                List<EafWorkSheet> eafWorkSheets = (List<EafWorkSheet>) o;
                getView2().showWorkSheets(eafWorkSheets);
            }

            @Override
            public void controlFail(Throwable throwable) {
                getView2().showMessage(throwable.getMessage());
            }
        };
        // Work sheets are filtered by the stored user id; when no "userid" preference exists, the
        // default 0 is used as the id.
        long userId = SpUtils.getInstance().getLong("userid", 0);
        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
        // Passing the view's lifecycle transformer binds the query to the view's lifecycle instead
        // of leaving it free-running.
        database.queryAllDataByUserId(userId, sqlControlListener, getView2().bindLifecycle());
    }

    /**
     * Loads every task stored under one work sheet id and shows the list; on failure only the
     * throwable's message reaches the view, as a notice.
     */
    public void loadWorkSheetTasks(long workSheetId) {

        EafWorkSheetDataDbListener.SqlControlListener sqlControlListener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object o) {
                List<LocalTask> tasks = (List<LocalTask>) o;
                getView2().showResult(tasks);

            }

            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse<Object> response = new CacheDataResponse<>();
                response.setCode(-1);
                getView2().showNotice(throwable.getMessage());

            }
        };

        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
        database.queryMultipleByWorksheetId(workSheetId, sqlControlListener, getView2().bindLifecycle());
    }

    /**
     * Loads a single task: the id is passed to queryLocalTaskByWorkSheetId, and the success value
     * is cast to one LocalTask rather than a list.
     */
    public void loadLocalTask(long taskId) {
        EafWorkSheetDataDbListener.SqlControlListener sqlControlListener = new EafWorkSheetDataDbListener.SqlControlListener() {
            @Override
            public void controlSuccess(Object o) {
                LocalTask localTask = (LocalTask) o;
                getView2().showResult(localTask);
            }

            @Override
            public void controlFail(Throwable throwable) {
                CacheDataResponse<Object> response = new CacheDataResponse<>();
                response.setCode(-1);
                getView2().showNotice(throwable.getMessage());
            }
        };
        EafWorkSheetDB database = EafWorkSheetDB.getInstance(AppDatabase.getDatabase(getView2().getContext2()));
        database.queryLocalTaskByWorkSheetId(taskId, sqlControlListener, getView2().bindLifecycle());
    }


}
