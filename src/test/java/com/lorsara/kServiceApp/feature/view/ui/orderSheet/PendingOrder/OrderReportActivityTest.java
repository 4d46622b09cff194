/*
 * Drives OrderReportActivity under Robolectric against the test backend, then checks what the
 * backend stored. fill opens the form with a given intent, writes a description and picks a person
 * in the search dialog. Each test then taps confirm and reads the stored wasTasks records. Both
 * tests call signIn first, because fill and the record lookups go through that session. The form's
 * intent is either the one PendingDetailsActivity starts or one built by hand with a single-entry
 * pageNumber list.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import static com.lorsara.kServiceApp.TestSession.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderReportActivityTest {

    /** Opens the form, describes the step and picks 赵磊 (employee 2002) in the person picker. */
    private static OrderReportActivity fill(Intent intent) throws Exception {
        // setup() takes the activity through to resumed, so its views are bound before write and
        // the clicks below run.
        OrderReportActivity report = Robolectric.buildActivity(OrderReportActivity.class, intent).setup().get();
        write(report, R.id.itwd_complete_describe, "需要专业人员处理");
        report.findViewById(R.id.iTextView_work_plan).performClick();
        // The picker dialog exists only after the work-plan click, and dialogWith finds it by the
        // search field it holds.
        Dialog picker = dialogWith(R.id.et_search);
        ((EditText) picker.findViewById(R.id.et_search)).setText("赵磊");
        picker.findViewById(R.id.button_confirm).performClick();
        return report;
    }

    @Test
    public void reportingHandsTheOrderToTheChosenPerson() throws Exception {
        signIn();
        PendingDetailsActivity detail = PendingDetailsActivityTest.open(7002, 5002, false);
        detail.findViewById(R.id.textView_reported).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The detail screen passes the labels of its three actions as the pageNumber string list,
        // and fill hands that same intent to the form.
        assertEquals(Arrays.asList("上报", "转单", "延期"), next.getStringArrayListExtra("pageNumber"));
        OrderReportActivity report = fill(next);
        report.findViewById(R.id.button_confirm).performClick();
        // The submit answers asynchronously, and the form finishing marks the reply, so records
        // are read only after that.
        TestBackend.waitFor(report::isFinishing);
        assertEquals("complete", record("wasTasks", 7002).get("list").getAsString());
        // get(1) takes the second wasTasks record for employee 2002, which should be the hand-over
        // of worksheet 5002.
        assertEquals(5002, records("wasTasks", "employeeId", 2002).get(1).get("worksheetId").getAsInt());
    }

    @Test
    public void anExtensionIsSentOnlyWithItsDelayTime() throws Exception {
        signIn();
        OrderReportActivity report = fill(intent(OrderReportActivity.class).putExtra("task_id", 7001)
                .putStringArrayListExtra("pageNumber", new ArrayList<>(Arrays.asList("延期"))));
        report.findViewById(R.id.button_confirm).performClick();
        // With only the extension label, the first confirm is refused by this toast because no
        // delay time is chosen yet.
        assertEquals(report.getString(R.string.please_select_delay_time), ShadowToast.getTextOfLatestToast());
        // Lets the main loop turn once so the next click is taken.
        TestBackend.waitFor(() -> true);
        report.findViewById(R.id.iTextView_postpone_time).performClick();
        // Accepting the date dialog with its default fills the delay time, so the second confirm
        // goes through.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> true);
        report.findViewById(R.id.button_confirm).performClick();
        TestBackend.waitFor(report::isFinishing);
        JsonObject audit = records("wasTasks", "employeeId", 2002).get(1);
        // The extension appears as employee 2002's second task record, on worksheet 5001 with
        // showState 8.
        assertEquals(8, audit.get("showState").getAsInt());
        assertEquals(5001, audit.get("worksheetId").getAsInt());
    }
}
