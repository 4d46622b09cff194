/*
 * Robolectric tests of the dispatch flow against the backend that signIn starts. Each test opens
 * the dispatch center for id "16" and taps the allocation button on the first waiting row. It then
 * works in the DispatchActivity that this starts, using the principal wheel dialog, the assistant
 * picker and the confirm button, and finally checks the records kept for worksheet 5006. The work
 * finishes on other threads, so the tests poll with TestBackend.waitFor before each step that
 * depends on a load or a finished dispatch. openDispatch and pickFirstPrincipal share these steps
 * for the last two tests.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.complain.DistributeLeafletsAdapter;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DispatchCenterActivityTest {

    @Test
    public void dispatchingAWaitingOrderHandsItToThePrincipal() throws Exception {
        signIn();
        DispatchCenterActivity center = Robolectric.buildActivity(DispatchCenterActivity.class,
                intent(DispatchCenterActivity.class).putExtra("id", "16")).setup().get();
        RecyclerView waiting = list(center, 0, R.id.mRecyclerView);
        DistributeLeafletsAdapter rows = (DistributeLeafletsAdapter) waiting.getAdapter();
        clickRow(waiting, 0, R.id.button_allocation);
        // Right after the tap the row is still listed. It disappears only once the dispatch has
        // finished, which is awaited at the end of the test.
        assertEquals(1, rows.getData().size());

        DispatchActivity dispatch = started(center, DispatchActivity.class);
        // The principal row and the confirm button are tapped only after the content fragment is
        // attached.
        TestBackend.waitFor(() -> dispatch.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        dispatch.findViewById(R.id.iTextView_Person_liable).performClick();
        // Confirming the wheel without scrolling picks its first entry, and the assertions below
        // expect that entry to be employee 1001.
        dialogWith(R.id.wheel_left).findViewById(R.id.button_confirm).performClick();
        dispatch.findViewById(R.id.btn_confirm_distribution).performClick();
        TestBackend.waitFor(dispatch::isFinishing);
        JsonObject task = records("wasTasks", "worksheetId", 5006).get(0);
        assertEquals(1001, task.get("employeeId").getAsInt());
        assertEquals("todo", task.get("list").getAsString());
        TestBackend.waitFor(() -> rows.getData().isEmpty());
    }

    @Test
    public void tappingDispatchBeforeTheOrderHasLoadedDoesNothingAndTheOrderCanStillBeDispatched() throws Exception {
        BackendServer server = signIn();
        DispatchCenterActivity center = Robolectric.buildActivity(DispatchCenterActivity.class,
                intent(DispatchCenterActivity.class).putExtra("id", "16")).setup().get();
        clickRow(list(center, 0, R.id.mRecyclerView), 0, R.id.button_allocation);
        DispatchActivity dispatch;
        // the stand-in answers under its store's lock: while it is held, the order's detail cannot arrive
        synchronized (server.store()) {
            dispatch = started(center, DispatchActivity.class);
            // Only the button's visibility is awaited, not the fragment, so this tap lands before
            // the order's detail can arrive.
            TestBackend.waitFor(() -> shown(dispatch, R.id.btn_confirm_distribution));
            dispatch.findViewById(R.id.btn_confirm_distribution).performClick();
        }
        // Leaving the synchronized block releases the lock, so the detail is answered and the
        // fragment appears.
        TestBackend.waitFor(() -> dispatch.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        dispatch.findViewById(R.id.iTextView_Person_liable).performClick();
        dialogWith(R.id.wheel_left).findViewById(R.id.button_confirm).performClick();
        // 1100 ms leaves 100 ms of margin past the one-second window counted from the tap made
        // under the lock.
        Thread.sleep(1100); // the button takes one tap a second
        dispatch.findViewById(R.id.btn_confirm_distribution).performClick();
        TestBackend.waitFor(dispatch::isFinishing);
        assertEquals(1001, records("wasTasks", "worksheetId", 5006).get(0).get("employeeId").getAsInt());
    }

    /** The assistant picker: a later department tapped, then a search, then the one person it finds. */
    @Test
    public void anAssistantSearchedForAfterPickingAnotherDepartmentIsTheOneDispatched() throws Exception {
        signIn();
        DispatchCenterActivity center = Robolectric.buildActivity(DispatchCenterActivity.class,
                intent(DispatchCenterActivity.class).putExtra("id", "16")).setup().get();
        clickRow(list(center, 0, R.id.mRecyclerView), 0, R.id.button_allocation);
        DispatchActivity dispatch = started(center, DispatchActivity.class);
        TestBackend.waitFor(() -> dispatch.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        dispatch.findViewById(R.id.iTextView_Person_liable).performClick();
        dialogWith(R.id.wheel_left).findViewById(R.id.button_confirm).performClick();

        dispatch.findViewById(R.id.iTextView_assist_people).performClick();
        Dialog picker = dialogWith(R.id.lv_left);
        ListView departments = picker.findViewById(R.id.lv_left);
        ListView people = picker.findViewById(R.id.lv_right);
        // More than two rows are needed before index 2 can be clicked.
        TestBackend.waitFor(() -> departments.getChildCount() > 2);
        departments.getChildAt(2).performClick(); // 工程部, after 安防部 and 客服部
        ((EditText) picker.findViewById(R.id.et_search)).setText("陈静");
        // The wait lasts until the search has narrowed the list to exactly one row with the
        // searched name, so the click below selects that person and not a row left from the
        // earlier department.
        TestBackend.waitFor(() -> people.getChildCount() == 1
                && "陈静".contentEquals(((TextView) people.getChildAt(0).findViewById(R.id.textView)).getText()));
        people.getChildAt(0).performClick();
        picker.findViewById(R.id.button_confirm).performClick();
        dispatch.findViewById(R.id.btn_confirm_distribution).performClick();
        TestBackend.waitFor(dispatch::isFinishing);
        // Assistants are stored as an array on the worksheet record, and only the first entry is
        // checked.
        JsonObject assistant = record("wasWorksheets", 5006).getAsJsonArray("assistant").get(0).getAsJsonObject();
        assertEquals("陈静", assistant.get("employeeName").getAsString());
    }

    /**
     * Repeats the opening steps of the tests above up to the attached content fragment. Every
     * caller signs in before calling it.
     */
    private static DispatchActivity openDispatch() throws Exception {
        DispatchCenterActivity center = Robolectric.buildActivity(DispatchCenterActivity.class,
                intent(DispatchCenterActivity.class).putExtra("id", "16")).setup().get();
        clickRow(list(center, 0, R.id.mRecyclerView), 0, R.id.button_allocation);
        DispatchActivity dispatch = started(center, DispatchActivity.class);
        TestBackend.waitFor(() -> dispatch.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        return dispatch;
    }

    private static String pickFirstPrincipal(DispatchActivity dispatch) throws Exception {
        dispatch.findViewById(R.id.iTextView_Person_liable).performClick();
        dialogWith(R.id.wheel_left).findViewById(R.id.button_confirm).performClick();
        // Returns the principal text shown after confirming, so that two picks can be compared.
        return ((ItemOneLineShowRightSideView) dispatch.findViewById(R.id.iTextView_Person_liable)).getContent();
    }

    /**
     * Opening and then cancelling the assistant picker must leave the principal wheel's first
     * entry unchanged.
     */
    @Test
    public void thePrincipalPickerStillOffersThePrincipalAfterTheAssistantPickerWasOpened() throws Exception {
        signIn();
        DispatchActivity dispatch = openDispatch();
        String principal = pickFirstPrincipal(dispatch);
        dispatch.findViewById(R.id.iTextView_assist_people).performClick();
        dialogWith(R.id.lv_left).findViewById(R.id.button_cancel).performClick();

        assertEquals(principal, pickFirstPrincipal(dispatch));
    }

    /** The principal comes with the order, so the people are fetched by the assistant row itself. */
    @Test
    public void theAssistantsOfAnOrderThatHasAPrincipalCanBePickedStraightAway() throws Exception {
        signIn();
        // A principal name is set on worksheet 5006's record before the dispatch screen loads the
        // order.
        record("wasWorksheets", 5006).addProperty("principalName", "张伟");
        DispatchActivity dispatch = openDispatch();
        dispatch.findViewById(R.id.iTextView_assist_people).performClick();
        ListView departments = dialogWith(R.id.lv_left).findViewById(R.id.lv_left);
        // The test passes once the department list shows more than two rows, even though no
        // principal was picked in the dialog.
        TestBackend.waitFor(() -> departments.getChildCount() > 2);
    }
}
