/*
 * Checks that each tab of the to-do list for project id 15 opens the right detail screen with the
 * right extras. openFirst taps row 0 of a page's list, then reads the next started intent and
 * asserts its target class and task_id.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingCompleteDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TodoListActivityTest {

    private TodoListActivity activity;

    /** Taps the first row of the list on the page and returns what it started. */
    private Intent openFirst(int page, Class<?> detail, int taskId) throws Exception {
        clickRow(list(activity, page, R.id.recyclerview), 0, View.NO_ID);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        // 0 is the fallback, so a missing task_id fails the assertion.
        assertEquals(taskId, next.getIntExtra("task_id", 0));
        return next;
    }

    @Test
    public void eachListOpensTheDetailOfItsOrder() throws Exception {
        signIn();
        activity = Robolectric.buildActivity(TodoListActivity.class, intent(TodoListActivity.class).putExtra("id", "15")).setup().get();
        // Page 0 opens the pending detail with the same extras that
        // PendingDetailsActivityTest.open builds by hand.
        Intent next = openFirst(0, PendingDetailsActivity.class, 7001);
        assertEquals(5001, next.getIntExtra("workitemid", 0));
        assertEquals(1501L, next.getLongExtra("pageNumber", 0));
        // Page 2 opens the same detail screen, flagged is_expired.
        assertEquals(true, openFirst(2, PendingDetailsActivity.class, 7003).getBooleanExtra("is_expired", false));
        // Page 1 opens the completed detail, with tasktype complete.
        assertEquals("complete", openFirst(1, PendingCompleteDetailsActivity.class, 7004).getStringExtra("tasktype"));
    }
}
