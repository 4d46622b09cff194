package com.lorsara.kServiceApp.feature.view.ui.workItem;

import static com.lorsara.kServiceApp.TestSession.content;
import static com.lorsara.kServiceApp.TestSession.dialogWith;
import static com.lorsara.kServiceApp.TestSession.shown;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Closing and reporting a todo work item from its detail screen, and the progress they leave. */
@RunWith(RobolectricTestRunner.class)
public class WorkItemActionsTest {

    @Before
    public void signIn() throws Exception {
        TestSession.signIn();
    }

    /**
     * Actions appear only after the detail loads, hence the wait before the click.
     */
    private static <T extends Activity> T tap(Activity detail, int id, Class<T> screen) throws Exception {
        TestBackend.waitFor(() -> shown(detail, id));
        detail.findViewById(id).performClick();
        return started(detail, screen);
    }

    @Test
    public void closingNeedsAReasonAndMovesTheItemToTheFinishedList() throws Exception {
        WorkItemCloseActivity close = tap(open(104, "todo", 1101), R.id.tv_close, WorkItemCloseActivity.class);
        assertEquals("夜间巡逻检查", content(close, R.id.itv_title));
        close.findViewById(R.id.btn_confirm).performClick();
        // Confirming with an empty reason shows a toast and leaves the screen open.
        assertEquals("请输入关闭原因", ShadowToast.getTextOfLatestToast());
        assertFalse(close.isFinishing());

        write(close, R.id.itw_describle, "夜间巡逻改由保安公司负责");
        // Runs the work that writing posted to the main looper before the confirm tap reads the
        // reason.
        ShadowLooper.idleMainLooper();
        close.findViewById(R.id.btn_confirm).performClick();
        TestBackend.waitFor(close::isFinishing);
        // Reopening the item with the complete key and 1102 shows its status in the frequency
        // field.
        assertEquals("已关闭", content(open(104, "complete", 1102), R.id.iatv_task_frequency));
    }

    @Test
    public void reportingToAPickedPersonShowsInTheProgress() throws Exception {
        WorkItemDispatchActivity report = tap(open(102, "todo", 1101), R.id.tv_report, WorkItemDispatchActivity.class);
        assertEquals("来访登记检查", content(report, R.id.itv_title));
        report.findViewById(R.id.itv_duty).performClick();
        // Confirming the picker straight away takes its first duty person.
        dialogWith(R.id.button_confirm).findViewById(R.id.button_confirm).performClick();
        // The picked text is kept so that the expected progress line can be built from it.
        String duty = ((ItemTextWithArrowsView) report.findViewById(R.id.itv_duty)).getContent();
        write(report, R.id.itw_describle, "访客登记表缺页");
        report.findViewById(R.id.btn_confirm).performClick();
        TestBackend.waitFor(report::isFinishing);

        WorkItemDetailActivity detail = open(102, "complete", 1102);
        assertEquals("已上报/已分派", content(detail, R.id.iatv_task_frequency));
        ListView records = tap(detail, R.id.iatv_task_schedule, OrderScheduleActivity.class).findViewById(R.id.list);
        // The adapter is set only when the records arrive, so a null check precedes the count of
        // two.
        TestBackend.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        TextView event = records.getAdapter().getView(1, null, records).findViewById(R.id.tv_task_event);
        // The expected line uses the duty text after its first '-'; for "A-B" that gives "B", and
        // with no '-' indexOf is -1, so the whole text is used.
        assertEquals("张伟 上报给 " + duty.substring(duty.indexOf('-') + 1), event.getText().toString());
    }
}
