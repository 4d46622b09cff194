/*
 * Exercises the Room-backed helpers end to end under Robolectric: drafts go through
 * AppDatabaseUtils and an offline work sheet through EafWorkSheetDB. Every asynchronous callback
 * from a Recorder lands in the shared heard list. Each step waits on next(n), which blocks until
 * the nth callback has arrived and returns it, so the calls run strictly one after another. The
 * @Before method resets the database singleton and sets the current user id to 7, which the draft
 * read-back is checked against.
 */
package com.lorsara.kServiceApp.feature.modle.database;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.CacheDataResponse;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import db.SpUtils;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/** Room round trips through the app's own helpers: drafts (AppDatabaseUtils) and an offline work sheet (EafWorkSheetDB). */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseRoundTripTest {

    /**
     * Holds callbacks from every Recorder in a test, in arrival order. next(n) reads it by
     * position, so each helper call must add exactly one entry before the next call is made.
     */
    private final List<Object> heard = new ArrayList<>();
    /**
     * A lifecycle bound to a subject that never emits, so the streams EafWorkSheetDB composes with
     * it are never ended by the lifecycle during the test.
     */
    private final LifecycleTransformer<Object> lifecycle = RxLifecycle.bind(PublishSubject.create());

    /** Hears every callback the helpers give, in order. */
    private class Recorder implements DraftsContract.ProgressCallback, DraftsContract.LoadCallback, DraftsContract.ItemCallback,
            EafWorkSheetDataDbListener.H5RequestDataListener, EafWorkSheetDataDbListener.SqlControlListener<Object> {
        /**
         * Records only the id, which the save test later uses to delete the same row.
         */
        public void onDoneWithFlag(Integer id, boolean updated) { heard.add(id); }
        public void onDone() { heard.add("nothing done"); }
        public void onLoaded(List<BaseDraftsEntity> drafts, List<DraftsEntity> rows) { heard.add(drafts); }
        public void onDoneWithValue(Integer count) { heard.add(count); }
        /**
         * Casts the cached response's data to EafWorkSheet and records only its name, which the
         * sheet test compares.
         */
        public void responseData(CacheDataResponse response) { heard.add(((EafWorkSheet) response.getData()).getName()); }
        public void controlSuccess(Object result) { heard.add(result); }
        public void controlFail(Throwable error) { heard.add(error); }
    }

    /**
     * Waits until exactly size callbacks have been heard and returns the last one. For example,
     * next(2) after the second save returns the id that save reported.
     */
    private Object next(int size) throws Exception {
        TestBackend.waitFor(() -> heard.size() == size);
        return heard.get(size - 1);
    }

    private static AppDatabase database() {
        return AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    @Before
    public void freshDatabaseForUser7() {
        // Opens the database first so destroyInstance is called with an instance present. Every
        // later database() call goes through getDatabase again.
        database();
        AppDatabase.destroyInstance();
        // Sets the current user for the draft queries. The draft saved for user 8 must not come
        // back.
        SpUtils.getInstance().put("userid", 7);
    }

    private static DraftsEntity draft(String userId, String taskName) {
        DraftsWorkItemAssignBody body = new DraftsWorkItemAssignBody();
        body.setTaskName(taskName);
        DraftsEntity entity = new DraftsEntity(0, 3, 55);
        entity.setUserId(userId);
        // Stores the body serialised as JSON as the draft's payload. getDraftsData hands drafts
        // back as DraftsWorkItemAssignBody objects, which the test reads the task name from.
        entity.setData(new Gson().toJson(body));
        return entity;
    }

    @Test
    public void aDraftIsSavedReadBackForItsOwnUserOnlyAndDeleted() throws Exception {
        // Saves a draft owned by another user first, so the later single-row read-back shows the
        // list is limited to user 7.
        AppDatabaseUtils.getInstance().saveDrafts(draft("8", "别人的草稿"), database(), new Recorder());
        next(1);
        AppDatabaseUtils.getInstance().saveDrafts(draft("7", "2号楼消防通道巡检"), database(), new Recorder());
        int id = (Integer) next(2);

        AppDatabaseUtils.getInstance().getDraftsData(database(), new Recorder());
        // onLoaded records only its first list, so this holds the drafts for user 7 alone.
        List<?> drafts = (List<?>) next(3);
        assertEquals(1, drafts.size());
        assertEquals("2号楼消防通道巡检", ((DraftsWorkItemAssignBody) drafts.get(0)).getTaskName());

        // Deleting needs only the id. The reported value of 1 is checked next, and a second read
        // must then be empty.
        AppDatabaseUtils.getInstance().deleteDrafts(new DraftsEntity(id), database(), new Recorder());
        assertEquals(1, next(4));
        AppDatabaseUtils.getInstance().getDraftsData(database(), new Recorder());
        assertEquals(0, ((List<?>) next(5)).size());
    }

    /** The home screen closes the database when it goes (MainActivity.onDestroy); offline sheets stay usable. */
    @Test
    public void anOfflineSheetIsWrittenReadBackAfterTheDatabaseIsReopenedAndDeleted() throws Exception {
        EafWorkSheet sheet = new EafWorkSheet();
        sheet.setId(101);
        sheet.setWorksheetId(101);
        sheet.setUserId(7);
        sheet.setName("1号楼公共区域日常巡检");
        // Runs the insert to completion on the io scheduler before the database instance is
        // dropped.
        EafWorkSheetDB.getInstance(database()).insertEafWorkSheet(new EafWorkSheet[]{sheet}).subscribeOn(Schedulers.io()).blockingSubscribe();

        // Drops the open instance, as the home screen does when it closes. The following
        // getInstance(database()) calls must still find the sheet.
        AppDatabase.destroyInstance();
        EafWorkSheetDB.getInstance(database()).queryWorkSheetDetail(101, lifecycle, new Recorder());
        assertEquals("1号楼公共区域日常巡检", next(1));
        EafWorkSheetDB.getInstance(database()).deleteWorksheet(101, new Recorder(), lifecycle);
        assertEquals(1, next(2));
        // Reads through the DAO on the io scheduler and blocks for the count, confirming no sheet
        // of user 7 is left after the delete.
        assertEquals(0, (int) Single.fromCallable(() -> database().eafWorkSheetDao().queryAllDataByUserId(7).size())
                .subscribeOn(Schedulers.io()).blockingGet());
    }
}
