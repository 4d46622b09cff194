package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import static com.lorsara.kServiceApp.feature.view.ui.orderSheet.OrderSheetSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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

import app.adapter.complain.RobWorkSheetAdapter;

@RunWith(RobolectricTestRunner.class)
public class RobWorkSheetCenterActivityTest {

    private RobWorkSheetCenterActivity center;
    private RecyclerView open;

    @Before
    public void openTheGrabList() throws Exception {
        signIn("13800000001");
        center = Robolectric.buildActivity(RobWorkSheetCenterActivity.class, intent(RobWorkSheetCenterActivity.class)).setup().get();
        open = list(center, 0, R.id.mRecyclerView);
    }

    private static int rows(RecyclerView list) {
        return ((RobWorkSheetAdapter) list.getAdapter()).getData().size();
    }

    /** Grabs the first open order (5201) and returns the dialog that answers. */
    private Dialog grabFirst() throws Exception {
        clickRow(open, 0, R.id.btn_rob);
        return dialogWith(R.id.button_left);
    }

    @Test
    public void grabbingAnOpenOrderMakesItOnesOwn() throws Exception {
        grabFirst().findViewById(R.id.button_left).performClick();
        assertEquals(1001, record("wasWorksheets", 5201).get("grabbedBy").getAsInt());
        TestBackend.waitFor(() -> rows(open) == 1);
        Intent detail = shadowOf(center).getNextStartedActivity();
        RobWorkSheetDetailActivity shown = Robolectric.buildActivity(RobWorkSheetDetailActivity.class, detail).setup().get();
        TestBackend.waitFor(() -> "2099-12-31 18:00:00".equals(((OneLineTextView) shown.findViewById(R.id.oltv_end_time)).getContent()));
        RecyclerView mine = list(center, 1, R.id.mRecyclerView);
        TestBackend.waitFor(() -> rows(mine) == 1);
    }

    @Test
    public void grabbingAnOrderSomeoneElseTookTellsSoAndReloads() throws Exception {
        TestBackend.waitFor(() -> rows(open) == 2);
        record("wasWorksheets", 5201).addProperty("grabbedBy", 2001);
        Dialog failure = grabFirst();
        assertEquals(center.getString(R.string.rob_again), ((TextView) failure.findViewById(R.id.button_left)).getText().toString());
        failure.findViewById(R.id.button_left).performClick();
        TestBackend.waitFor(() -> rows(open) == 1);
    }
}
