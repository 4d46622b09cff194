/*
 * Opens the project order screen for project id 17, acts on rows of its tab lists and reads
 * projectStatus and remindCount back from the backend's wasWorksheets records. The @Before signs
 * in, opens the screen and keeps the first tab's list, so every test starts from the same pushed
 * orders. status looks a worksheet up by id.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.complain.ProjectWorkOrderAdapter;

@RunWith(RobolectricTestRunner.class)
public class ProjectWorkOrderActivityTest {

    private ProjectWorkOrderActivity activity;
    private RecyclerView pushed;

    @Before
    public void open() throws Exception {
        signIn();
        activity = Robolectric.buildActivity(ProjectWorkOrderActivity.class,
                intent(ProjectWorkOrderActivity.class).putExtra("id", "17")).setup().get();
        // Tab 0 holds the pushed orders that wait to be accepted.
        pushed = list(activity, 0, R.id.mRecyclerView);
    }

    private String status(long id) {
        return record("wasWorksheets", id).get("projectStatus").getAsString();
    }

    @Test
    public void acceptingAFinishedOrderClosesIt() throws Exception {
        // button_allocation on the first row accepts order 5101, and the list empties once it
        // reloads.
        clickRow(pushed, 0, R.id.button_allocation);
        TestBackend.waitFor(() -> rows(pushed).isEmpty());
        assertEquals("closed", status(5101));
    }

    @Test
    public void askingForReworkSendsTheOrderBackWithANewTime() throws Exception {
        clickRow(pushed, 0, R.id.button_complete);
        // started returns the activity that the row's rework button launched.
        NeedAbarbeitungActivity rework = started(activity, NeedAbarbeitungActivity.class);
        write(rework, R.id.itwd_complete_describe, "草皮未压实");
        rework.findViewById(R.id.iols_select_abarbeitung_time).performClick();
        // Accepting the date dialog with its default sets the rework time before confirming.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> true);
        rework.findViewById(R.id.button_confirm).performClick();
        TestBackend.waitFor(rework::isFinishing);
        // The rework puts the order back to doing, and it then drops out of the pushed list.
        assertEquals("doing", status(5101));
        TestBackend.waitFor(() -> rows(pushed).isEmpty());
    }

    @Test
    public void remindingTheHandlerOfAnOrderInProgress() throws Exception {
        // Tab 1 holds the orders in progress.
        RecyclerView doing = list(activity, 1, R.id.mRecyclerView);
        clickRow(doing, 0, R.id.btn_reminder_completion);
        TestBackend.waitFor(() -> activity.getString(R.string.was_reminder_completion_success).equals(ShadowToast.getTextOfLatestToast()));
        // The id is read from the adapter, so the check does not depend on a fixed order id.
        int id = ((ProjectWorkOrderAdapter) doing.getAdapter()).getData().get(0).getId();
        assertEquals(1, record("wasWorksheets", id).get("remindCount").getAsInt());
    }
}
