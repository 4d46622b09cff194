/*
 * Tests complaint invalidation through the statically imported TestSession helpers. One test
 * applies to void a revisited complaint from its pending detail, which creates a workflow record.
 * The other two open a request's detail and approve it or refuse it with a reason. Each test
 * checks the state and text stored on the backend's "wfsWorkflows" record: 11 after applying, 13
 * after approving, 12 after refusing.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingCompleteDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Complaint invalidation: applying for it on a revisited complaint, then approving or refusing. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintSheetActivityTest {

    /** Opens the request's detail and taps its approval button of that id once shown. */
    private static ComplaintSheetDetailsActivity open(Intent intent, int button) throws Exception {
        // Waits for both the content fragment and the button, because tapping before either has
        // loaded would not act; it returns the detail so tests can wait for it to finish.
        ComplaintSheetDetailsActivity detail = Robolectric.buildActivity(ComplaintSheetDetailsActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.content) != null
                && detail.findViewById(button).getVisibility() == View.VISIBLE);
        detail.findViewById(button).performClick();
        return detail;
    }

    @Test
    public void applyingToVoidARevisitedComplaintStartsAnApproval() throws Exception {
        signIn();
        // The detail needs the task id, the work item id (5005, later used to find the workflow),
        // a long pageNumber and the "revisited" task type.
        PendingCompleteDetailsActivity detail = Robolectric.buildActivity(PendingCompleteDetailsActivity.class,
                intent(PendingCompleteDetailsActivity.class).putExtra("task_id", 7005).putExtra("workitemid", 5005)
                        .putExtra("pageNumber", 1502L).putExtra("tasktype", "revisited")).setup().get();
        View apply = detail.findViewById(R.id.btn_confirm);
        // The apply button is shown only once the detail has loaded.
        TestBackend.waitFor(() -> apply.getVisibility() == View.VISIBLE);
        apply.performClick();
        ApplyForDisableActivity form = started(detail, ApplyForDisableActivity.class);
        write(form, R.id.itwd_complete_describe, "业主撤回投诉");
        form.findViewById(R.id.button_confirm).performClick();
        TestBackend.waitFor(form::isFinishing);
        // Submitting the form closes the detail behind it as well.
        assertTrue(detail.isFinishing());
        // The new workflow is found by worksheetId 5005, the workitemid passed in.
        JsonObject flow = records("wfsWorkflows", "worksheetId", 5005).get(0);
        assertEquals(11, flow.get("state").getAsInt());
        assertEquals("业主撤回投诉", flow.get("description").getAsString());
    }

    @Test
    public void approvingARequestDeclaresTheComplaintInvalid() throws Exception {
        signIn();
        ComplaintSheetActivity sheets = Robolectric.buildActivity(ComplaintSheetActivity.class,
                intent(ComplaintSheetActivity.class).putExtra("id", "18")).setup().get();
        RecyclerView waiting = list(sheets, 1, R.id.mRecyclerView);
        // View.NO_ID taps the row itself rather than a button inside it.
        clickRow(waiting, 0, View.NO_ID);
        // The tapped row's started intent is reused to build the detail.
        ComplaintSheetDetailsActivity detail = open(shadowOf(sheets).getNextStartedActivity(), R.id.btn_pass);
        TestBackend.waitFor(detail::isFinishing);
        assertEquals(13, record("wfsWorkflows", 9001).get("state").getAsInt());
        // Once approved, the request leaves the waiting list.
        TestBackend.waitFor(() -> rows(waiting).isEmpty());
    }

    @Test
    public void refusingARequestKeepsTheComplaintWithTheReason() throws Exception {
        signIn();
        ComplaintSheetDetailsActivity detail = open(ComplaintSheetDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), 9001, 2, 1802), R.id.btn_not_pass);
        // Refusing asks for a reason in a dialog, which is found by its et_message field.
        Dialog reason = dialogWith(R.id.et_message);
        ((EditText) reason.findViewById(R.id.et_message)).setText("业主仍要求处理");
        reason.findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(detail::isFinishing);
        assertEquals(12, record("wfsWorkflows", 9001).get("state").getAsInt());
        // The typed reason is stored as approveContent on the same workflow.
        assertEquals("业主仍要求处理", record("wfsWorkflows", 9001).get("approveContent").getAsString());
    }
}
