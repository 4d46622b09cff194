package com.lorsara.kServiceApp.feature.view.ui.workItem;

import static com.lorsara.kServiceApp.TestSession.attachPhoto;
import static com.lorsara.kServiceApp.TestSession.content;
import static com.lorsara.kServiceApp.TestSession.pictures;
import static com.lorsara.kServiceApp.TestSession.row;
import static com.lorsara.kServiceApp.TestSession.rows;
import static com.lorsara.kServiceApp.TestSession.shown;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWorkItemDetailBody;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The work-item detail, opened with the extras a row of WorkItemFragment puts. */
@RunWith(RobolectricTestRunner.class)
public class WorkItemDetailActivityTest {

    @Before
    public void signIn() throws Exception {
        TestSession.signIn();
    }

    /**
     * Waits until the description is no longer empty, a sign that the detail has loaded; callers
     * can read fields right away.
     */
    public static WorkItemDetailActivity open(int taskId, String dataKey, long pageNumber) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkItemDetailActivity.class)
                .putExtra("pageNumber", pageNumber).putExtra("task_id", taskId).putExtra("data_key", dataKey);
        WorkItemDetailActivity activity = Robolectric.buildActivity(WorkItemDetailActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> !content(activity, R.id.iatv_task_des).isEmpty());
        return activity;
    }

    @Test
    public void aTodoItemShowsItsSiteMediaAndThePermittedActions() throws Exception {
        WorkItemDetailActivity activity = open(101, "todo", 1101);
        assertEquals("图片", content(activity, R.id.iatv_task_updatatype));
        // The site picture and the close action arrive after the description, so they are waited
        // on separately.
        TestBackend.waitFor(() -> pictures(activity, R.id.ipv_media) == 1 && shown(activity, R.id.tv_close));
        for (int id : new int[]{R.id.itwd_media, R.id.btn_save, R.id.btn_confirm, R.id.tv_report}) {
            assertTrue(shown(activity, id));
        }
        assertFalse(shown(activity, R.id.iatv_task_frequency));
    }

    @Test
    public void completionNeedsADescriptionAndTheRequiredMedia() throws Exception {
        WorkItemDetailActivity activity = open(101, "todo", 1101);
        activity.findViewById(R.id.btn_confirm).performClick();
        // The description is checked before the media, so an empty form reports the description
        // first.
        assertEquals("请输入描述内容", ShadowToast.getTextOfLatestToast());
        write(activity, R.id.itwd_media, "已检查");
        Thread.sleep(1100); // the button takes one tap a second
        activity.findViewById(R.id.btn_confirm).performClick();
        // Item 101 needs media, so a written description alone is still refused.
        assertEquals("请上传媒体文件", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The row of a work item's draft in the drafts box, or -1. */
    private static int draftOf(RecyclerView list, int taskId) {
        // The drafts box mixes draft types, so only DraftsWorkItemDetailBody entries are matched;
        // with [another type, item 103] the search for 103 gives 1.
        List<?> drafts = rows(list);
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i) instanceof DraftsWorkItemDetailBody && ((DraftsWorkItemDetailBody) drafts.get(i)).getTaskId() == taskId) {
                return i;
            }
        }
        return -1;
    }

    /** Saves the form as a draft (the save button, then 确定) and waits until it closes. */
    public static void saveDraft(WorkItemDetailActivity activity) throws Exception {
        activity.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(activity::isFinishing);
    }

    /** Taps the work item's draft in the drafts box and returns the screen it opens. */
    private static WorkItemDetailActivity reopen(DraftsActivity drafts, RecyclerView list, int taskId) throws Exception {
        // Waits for the draft's row, then looks up its index again when tapping.
        TestBackend.waitFor(() -> draftOf(list, taskId) >= 0);
        row(list, draftOf(list, taskId)).performClick();
        return started(drafts, WorkItemDetailActivity.class);
    }

    @Test
    public void aSavedDraftReopensFromTheDraftsBoxAndCompletesTheItem() throws Exception {
        WorkItemDetailActivity activity = open(103, "todo", 1101);
        write(activity, R.id.itwd_media, "东门值守正常");
        saveDraft(activity);

        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.mRecyclerView);
        WorkItemDetailActivity draft = reopen(drafts, list, 103);
        // The description field inside the media widget is where the draft's text is restored.
        EditText description = draft.findViewById(R.id.itwd_media).findViewById(R.id.editeText_content);
        assertEquals("东门值守正常", description.getText().toString());
        TestBackend.waitFor(() -> shown(draft, R.id.btn_confirm));
        draft.findViewById(R.id.btn_confirm).performClick();
        // A completed draft is removed from the list, so draftOf must fall back to -1.
        TestBackend.waitFor(() -> draft.isFinishing() && draftOf(list, 103) == -1);
        assertEquals("已完成", content(open(103, "complete", 1102), R.id.iatv_task_frequency));
    }

    @Test
    public void aDraftReopenedAndSavedAgainKeepsItsPhotoAndUploadsIt() throws Exception {
        // The upload service is started so that the upload tapped later actually runs.
        UploadService.getInstance(RuntimeEnvironment.getApplication()).start();
        WorkItemDetailActivity activity = open(102, "todo", 1101); // 均可: either media or none
        attachPhoto(activity, activity.findViewById(R.id.itwd_media).findViewById(R.id.iv_click_to_take_photo));
        write(activity, R.id.itwd_media, "来访登记齐全");
        saveDraft(activity);

        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.mRecyclerView);
        WorkItemDetailActivity draft = reopen(drafts, list, 102);
        write(draft, R.id.itwd_media, "来访登记齐全，已核对");
        // The reopened form shows save only once its draft has loaded.
        TestBackend.waitFor(() -> shown(draft, R.id.btn_save));
        saveDraft(draft);

        // Taps the upload button inside the saved draft's row.
        TestSession.clickRow(list, draftOf(list, 102), R.id.button_uploading);
        // Reads the backend record until its showState becomes 2.
        TestBackend.waitFor(() -> TestSession.record("qcsWorkItems", 102).get("showState").getAsInt() == 2);
        assertEquals("来访登记齐全，已核对", TestSession.record("qcsWorkItems", 102).get("description").getAsString());
        // Exactly one media record shows the photo survived the second save without being added
        // twice.
        assertEquals(1, TestSession.records("qcsWorkItemMedias", "workItemId", 102).size());
    }
}
