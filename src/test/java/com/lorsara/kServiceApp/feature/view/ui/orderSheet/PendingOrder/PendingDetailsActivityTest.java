/*
 * Opens PendingDetailsActivity the way the pending list does and covers three paths: completing an
 * order, the checks that block completion, and agreeing to a delay. open is shared with
 * OrderReportActivityTest. It waits until a fragment sits in R.id.content, because the detail
 * views exist only after the backend answers. Each test signs in before open, and the asserts then
 * read the backend's wasTasks and wasWorksheets records.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PendingDetailsActivityTest {

    /** Opens the detail of a to-do task as the pending list does, once its detail has arrived. */
    static PendingDetailsActivity open(int taskId, int workItemId, boolean deferredAudit) throws Exception {
        // Here pageNumber is a long (1501L), while the report form reads a string list under the
        // same key; only the key name is shared.
        PendingDetailsActivity activity = Robolectric.buildActivity(PendingDetailsActivity.class, intent(PendingDetailsActivity.class)
                .putExtra("task_id", taskId).putExtra("workitemid", workItemId).putExtra("pageNumber", 1501L)
                .putExtra("deferred_audit", deferredAudit)).setup().get();
        // Without this wait, lookups such as the description field would find no view yet.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        return activity;
    }

    @Test
    public void completingAnOrderMovesItToTheCompletedList() throws Exception {
        signIn();
        PendingDetailsActivity activity = open(7001, 5001, false);
        write(activity, R.id.itwd_complete_describe, "已更换水龙头");
        // Task 7001 completes with a description alone, which moves it to the complete list.
        activity.findViewById(R.id.btn_commit).performClick();
        TestBackend.waitFor(activity::isFinishing);
        assertEquals("complete", record("wasTasks", 7001).get("list").getAsString());
    }

    @Test
    public void completingNeedsADescriptionAndTheRequiredMedia() throws Exception {
        signIn();
        PendingDetailsActivity activity = open(7002, 5002, false);
        // On the first tap with no text, the description check fires before the media check.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入描述内容", ShadowToast.getTextOfLatestToast());
        write(activity, R.id.itwd_complete_describe, "已修好");
        TestBackend.waitFor(() -> true); // the button takes the next tap once the main loop has turned
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请上传媒体文件", ShadowToast.getTextOfLatestToast());
        TestBackend.waitFor(() -> !activity.isFinishing());
        assertEquals("todo", record("wasTasks", 7002).get("list").getAsString());
    }

    @Test
    public void agreeingToADelayMovesTheRequiredTime() throws Exception {
        signIn();
        // deferredAudit true is what makes the agree button visible for task 7008.
        PendingDetailsActivity activity = open(7008, 5009, true);
        View agree = activity.findViewById(R.id.btn_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        TestBackend.waitFor(activity::isFinishing);
        // Agreeing copies the worksheet's delayTime into requiredTime, so the two fields must now
        // be equal.
        assertEquals(record("wasWorksheets", 5009).get("delayTime"), record("wasWorksheets", 5009).get("requiredTime"));
        assertEquals("complete", record("wasTasks", 7008).get("list").getAsString());
    }
}
