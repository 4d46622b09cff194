package com.lorsara.kServiceApp.feature.view.ui.workItem;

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
        assertEquals("请输入描述内容", ShadowToast.getTextOfLatestToast());
        write(activity, R.id.itwd_media, "已检查");
        Thread.sleep(1100); // the button takes one tap a second
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请上传媒体文件", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The row of a work item's draft in the drafts box, or -1. */
    private static int draftOf(RecyclerView list, int taskId) {
        List<?> drafts = rows(list);
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i) instanceof DraftsWorkItemDetailBody && ((DraftsWorkItemDetailBody) drafts.get(i)).getTaskId() == taskId) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aSavedDraftReopensFromTheDraftsBoxAndCompletesTheItem() throws Exception {
        WorkItemDetailActivity activity = open(103, "todo", 1101);
        write(activity, R.id.itwd_media, "东门值守正常");
        activity.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(activity::isFinishing);

        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.mRecyclerView);
        TestBackend.waitFor(() -> draftOf(list, 103) >= 0);
        row(list, draftOf(list, 103)).performClick();
        WorkItemDetailActivity draft = started(drafts, WorkItemDetailActivity.class);
        EditText description = draft.findViewById(R.id.itwd_media).findViewById(R.id.editeText_content);
        assertEquals("东门值守正常", description.getText().toString());
        TestBackend.waitFor(() -> shown(draft, R.id.btn_confirm));
        draft.findViewById(R.id.btn_confirm).performClick();
        TestBackend.waitFor(() -> draft.isFinishing() && draftOf(list, 103) == -1);
        assertEquals("已完成", content(open(103, "complete", 1102), R.id.iatv_task_frequency));
    }
}
