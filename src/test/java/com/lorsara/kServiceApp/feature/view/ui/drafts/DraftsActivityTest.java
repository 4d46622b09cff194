/*
 * Tests the drafts screen over the app's Room DAO and UploadService, signed in before each test.
 * listOf writes DraftsEntity rows for user 1, loads them into UploadService and opens
 * DraftsActivity; the tests then read the adapter's data, the DAO and the backend store. The cases
 * are: a problem report saved from WelvoVexActivity, listed and reopened; one draft uploaded with
 * its photo, checking the server's work item and media; a queued upload cancelled while another
 * runs; a refused draft kept until deleted through its dialog; and upload-all leaving an
 * incomplete draft behind.
 */
package com.lorsara.kServiceApp.feature.view.ui.drafts;

import static com.lorsara.kServiceApp.TestSession.db;
import static com.lorsara.kServiceApp.TestSession.row;
import static com.lorsara.kServiceApp.TestSession.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.dao.DraftsDao;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Drafts as the problem report saves them, listed, reopened, uploaded (files first, through
 * RetrofitUploadFileBuilder) and deleted; signed in as the seeded user 1.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsActivityTest {

    /**
     * Backend from sign-in; reported and the media queries read its store.
     */
    private BackendServer server;
    private DraftsDao dao;
    /**
     * Set by the first test and by listOf, and read by tests that need the title bar.
     */
    private DraftsActivity drafts;

    @Before
    public void signIn() throws Exception {
        server = TestSession.signIn();
        // The DAO comes from the same database the app opens through getDatabase, so rows written
        // here are the ones the screens read.
        dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).draftsDao();
    }

    @Test
    public void aProblemReportSavedAsDraftIsListedAndReopensForEditing() throws Exception {
        WelvoVexActivity form = Robolectric.buildActivity(WelvoVexActivity.class,
                WelvoVexActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        ((EditText) form.findViewById(R.id.itw_describle).findViewById(R.id.editeText_content)).setText("电梯按钮失灵");
        form.findViewById(R.id.btn_save).performClick();
        // The save dialog's right button confirms saving as a draft, and the form finishing marks
        // that the save is done.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(form::isFinishing);
        assertEquals(1, db(() -> dao.queryDrafts(1)).size());

        drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.mRecyclerView);
        // The list is read from the adapter's data rather than bound views, so no layout pass is
        // needed before asserting.
        assertEquals(1, shown(list).size());
        row(list, 0).performClick();
        WelvoVexActivity reopened = started(drafts, WelvoVexActivity.class);
        EditText text = reopened.findViewById(R.id.itw_describle).findViewById(R.id.editeText_content);
        assertEquals("电梯按钮失灵", text.getText().toString());

        // saving the edit replaces the draft, and the open list follows
        text.setText("电梯按钮失灵，三号梯");
        reopened.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        // Waits for a single row carrying the new text: the edit replaced the draft instead of
        // adding one, and the list already open picked it up.
        TestBackend.waitFor(() -> shown(list).size() == 1 && "电梯按钮失灵，三号梯".equals(shown(list).get(0).getDescribe()));
        List<DraftsEntity> rows = db(() -> dao.queryDrafts(1));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getData().contains("三号梯"));
    }

    /** A problem-report draft (type 1) for a standard and the seeded staff 1001. */
    private static DraftsWelvoVexBody problem(String description, int standardId, String... files) {
        DraftsWelvoVexBody body = new DraftsWelvoVexBody();
        body.setDescription(description);
        body.setTaskItemDivisionId(standardId);
        body.setRequiredTime("2024-06-01 18:00:00");
        body.setEmployeeId(1001);
        body.setPersonLiableName("张伟");
        // Media type 2 is the value aPhotoOfAnUploadedProblemDraftIsStoredWithThePhotoMediaType
        // expects the server to store for the photo.
        body.setMediaType(2);
        // With no files passed, the draft gets an empty path list.
        body.setFilePaths(Arrays.asList(files));
        return body;
    }

    /** Stores the drafts, loads them as the sign-in does (UploadService.start) and opens the list. */
    private RecyclerView listOf(DraftsWelvoVexBody... bodies) throws Exception {
        for (DraftsWelvoVexBody body : bodies) {
            DraftsEntity row = new DraftsEntity();
            // User id 1 and type 1 match queryDrafts(1) and the problem-report draft type, so
            // these rows appear in the list.
            row.setUserId(1);
            row.setType(1);
            row.setData(new Gson().toJson(body));
            db(() -> dao.insert(row));
        }
        UploadService service = UploadService.getInstance(RuntimeEnvironment.getApplication());
        service.start();
        // Waits until UploadService holds one task per inserted draft, so the list opens with all
        // of them.
        TestBackend.waitFor(() -> service.getUploadTasks().size() == bodies.length);
        drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        return drafts.findViewById(R.id.mRecyclerView);
    }

    private static List<BaseDraftsEntity> shown(RecyclerView list) {
        // Valid only while the list's adapter is a DraftsAdapter.
        return ((DraftsAdapter) list.getAdapter()).getData();
    }

    private List<JsonObject> reported(String description) {
        // A draft's upload is found on the server by its description, so descriptions must differ
        // within a test.
        return server.store().where("qcsWorkItems", "taskDescription", description);
    }

    @Test
    public void aDraftIsUploadedWithItsPhotoAndLeavesTheList() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crack.jpg");
        // Four arbitrary bytes; the file only has to exist to be uploaded.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        RecyclerView list = listOf(problem("大堂墙面开裂", 1001, photo.getPath()));
        assertTrue(((TextView) row(list, 0).findViewById(R.id.textView_reportedReason)).getText().toString().endsWith("大堂墙面开裂"));

        row(list, 0).findViewById(R.id.button_uploading).performClick();
        TestBackend.waitFor(() -> reported("大堂墙面开裂").size() == 1);
        // The media rows are found by the id of the work item the upload created.
        List<JsonObject> medias = server.store().where("qcsWorkItemMedias", "workItemId", reported("大堂墙面开裂").get(0).get("id"));
        assertEquals(1, medias.size());
        assertTrue(medias.get(0).get("url").getAsString().endsWith("crack.jpg"));
        // A successful upload removes the draft from both the adapter and the database.
        TestBackend.waitFor(() -> shown(list).isEmpty() && db(() -> dao.queryDrafts(1)).isEmpty());
    }

    @Test
    public void aPhotoOfAnUploadedProblemDraftIsStoredWithThePhotoMediaType() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "leak.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        RecyclerView list = listOf(problem("地下车库漏水", 1001, photo.getPath()));
        row(list, 0).findViewById(R.id.button_uploading).performClick();
        TestBackend.waitFor(() -> reported("地下车库漏水").size() == 1);
        List<JsonObject> medias = server.store().where("qcsWorkItemMedias", "workItemId", reported("地下车库漏水").get(0).get("id"));
        assertEquals(1, medias.size());
        assertEquals(2, medias.get(0).get("type").getAsInt());
    }

    @Test
    public void cancellingAQueuedDraftWhileAnotherUploadsSendsTheUploadingDraftOnlyOnce() throws Exception {
        RecyclerView list = listOf(problem("电梯异响", 1001), problem("楼道灯不亮", 1001));
        ((CommonTitleBar) drafts.findViewById(R.id.title_bar)).getRightTextView().performClick();
        String uploading = shown(list).get(0).getDescribe();
        // Only the first draft uploads (status 1); the second waits queued (status 2).
        assertEquals(1, shown(list).get(0).getUploadStatus());
        assertEquals(2, shown(list).get(1).getUploadStatus());
        // the main looper is not idled, so the first draft's answer has not arrived when the second is cancelled
        row(list, 1).findViewById(R.id.button_cancel_uploading).performClick();
        TestBackend.waitFor(() -> shown(list).stream().allMatch(draft -> draft.getUploadStatus() == 0));
        // One work item for the draft that was uploading: cancelling the second did not make the
        // first send twice.
        assertEquals(1, reported(uploading).size());
    }

    @Test
    public void aDraftTheServerRefusesStaysWaitingUntilDeleted() throws Exception {
        // Standard 9999 makes the server refuse the upload, which surfaces as the
        // standard-selection toast.
        RecyclerView list = listOf(problem("消防门未关", 9999));
        row(list, 0).findViewById(R.id.button_uploading).performClick();
        TestBackend.waitFor(() -> "请选择关联标准".equals(ShadowToast.getTextOfLatestToast()));
        // Idling applies the status update posted after the refusal before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown(list).get(0).getUploadStatus());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.relativeLayout_uploading_delete).getVisibility());
        assertEquals(1, db(() -> dao.queryDrafts(1)).size());

        row(list, 0).findViewById(R.id.button_delete).performClick();
        // The left button dismisses the dialog without deleting, so the row stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
        assertEquals(1, shown(list).size());
        row(list, 0).findViewById(R.id.button_delete).performClick();
        // The right button confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(() -> shown(list).isEmpty() && db(() -> dao.queryDrafts(1)).isEmpty());
        // Deleting a draft also removes its task from UploadService.
        assertTrue(UploadService.getInstance(RuntimeEnvironment.getApplication()).getUploadTasks().isEmpty());
    }

    @Test
    public void uploadAllSendsTheCompleteDraftsAndKeepsTheOthers() throws Exception {
        RecyclerView list = listOf(problem("", 1001), problem("草坪积水", 1001));
        TextView all = ((CommonTitleBar) drafts.findViewById(R.id.title_bar)).getRightTextView();
        all.performClick();
        // The toast for the draft with no description is already shown when upload-all returns,
        // before any wait.
        assertEquals(drafts.getString(R.string.please_description_problem), ShadowToast.getTextOfLatestToast());
        // While uploads run, the title bar text switches to the cancel-all string.
        assertEquals(drafts.getString(R.string.cancel_all), all.getText().toString());
        TestBackend.waitFor(() -> reported("草坪积水").size() == 1 && shown(list).size() == 1);
        // The draft left behind is the one with the empty description.
        assertEquals("", shown(list).get(0).getDescribe());
    }
}
