/*
 * Opens the grab centre, grabs the first open order and checks both the backend record and the
 * lists that follow. grabFirst taps the row's grab button and returns the dialog that answers.
 * That dialog's left button goes on after a success, or retries after a failure.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RobWorkSheetCenterActivityTest {

    private RobWorkSheetCenterActivity center;
    private RecyclerView open;

    @Before
    public void openTheGrabList() throws Exception {
        signIn();
        center = Robolectric.buildActivity(RobWorkSheetCenterActivity.class, intent(RobWorkSheetCenterActivity.class)).setup().get();
        // Tab 0 is the open-order list, and tab 1 holds the orders already grabbed.
        open = list(center, 0, R.id.mRecyclerView);
    }

    /** Grabs the first open order (5201) and returns the dialog that answers. */
    private Dialog grabFirst() throws Exception {
        clickRow(open, 0, R.id.btn_rob);
        return dialogWith(R.id.button_left);
    }

    @Test
    public void grabbingAnOpenOrderMakesItOnesOwn() throws Exception {
        grabFirst().findViewById(R.id.button_left).performClick();
        // Once the grab is accepted, grabbedBy on 5201 holds 1001.
        assertEquals(1001, record("wasWorksheets", 5201).get("grabbedBy").getAsInt());
        TestBackend.waitFor(() -> rows(open).size() == 1);
        // The left button opened the detail of the grabbed order, whose end time fills in later.
        RobWorkSheetDetailActivity shown = started(center, RobWorkSheetDetailActivity.class);
        TestBackend.waitFor(() -> "2099-12-31 18:00:00".equals(((OneLineTextView) shown.findViewById(R.id.oltv_end_time)).getContent()));
        RecyclerView mine = list(center, 1, R.id.mRecyclerView);
        TestBackend.waitFor(() -> rows(mine).size() == 1);
    }

    @Test
    public void grabbingAnOrderSomeoneElseTookTellsSoAndReloads() throws Exception {
        // Waits for both open orders to load before the store is changed.
        TestBackend.waitFor(() -> rows(open).size() == 2);
        // Marks 5201 as taken by 2001 straight in the store, so the grab that follows fails.
        record("wasWorksheets", 5201).addProperty("grabbedBy", 2001);
        Dialog failure = grabFirst();
        // On failure the left button reads rob_again, and tapping it reloads the list with one
        // open order left.
        assertEquals(center.getString(R.string.rob_again), ((TextView) failure.findViewById(R.id.button_left)).getText().toString());
        failure.findViewById(R.id.button_left).performClick();
        TestBackend.waitFor(() -> rows(open).size() == 1);
    }
}
