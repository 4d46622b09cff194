package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.complain.DistributeLeafletsAdapter;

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
        assertEquals(1, rows.getData().size());

        DispatchActivity dispatch = started(center, DispatchActivity.class);
        TestBackend.waitFor(() -> dispatch.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        dispatch.findViewById(R.id.iTextView_Person_liable).performClick();
        dialogWith(R.id.wheel_left).findViewById(R.id.button_confirm).performClick();
        dispatch.findViewById(R.id.btn_confirm_distribution).performClick();
        TestBackend.waitFor(dispatch::isFinishing);
        JsonObject task = records("wasTasks", "worksheetId", 5006).get(0);
        assertEquals(1001, task.get("employeeId").getAsInt());
        assertEquals("todo", task.get("list").getAsString());
        TestBackend.waitFor(() -> rows.getData().isEmpty());
    }
}
