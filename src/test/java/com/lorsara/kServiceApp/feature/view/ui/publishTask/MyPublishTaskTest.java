/*
 * Exercises the my-published-tasks screen: auditing a finished quality task as qualified, sending
 * it back for rework, and reminding the handler of a project order. The screen nests fragments,
 * with outer pages holding inner tabs that are tagged by a type argument. list therefore walks
 * both fragment managers to find the RecyclerView of one type once its view exists. choose
 * switches the inner pager of the quality lists and waits for the page to be made, and
 * openFinished uses it to open the finished task's detail. The asserts compare the column helper's
 * result with row texts, each followed by '|'.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import static com.lorsara.kServiceApp.TestSession.column;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.QcsNeedAbarbeitungActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class MyPublishTaskTest {

    private MyPublishTaskActivity activity;

    @Before
    public void open() throws Exception {
        TestSession.signIn();
        activity = Robolectric.buildActivity(MyPublishTaskActivity.class).setup().get();
    }

    /** The list of one "type" (1-3 quality todo/finished/audited, 4-6 project orders), once made. */
    RecyclerView list(int type) {
        // Outer fragments are the top-level pages, and their child fragments are the tabs, so a
        // list is found two levels down.
        for (Fragment outer : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : outer.getChildFragmentManager().getFragments()) {
                // Tabs not yet created have no view and are skipped, so null comes back until the
                // tab is shown.
                if (inner.getArguments().getInt("type") == type && inner.getView() != null) {
                    return inner.getView().findViewById(R.id.mRecyclerView);
                }
            }
        }
        return null;
    }

    /** Chooses the inner tab of a quality list; a page loads when it is first shown. */
    void choose(int type) throws Exception {
        // The quality pager is reached through list(1), so the first tab must exist before
        // switching.
        TestBackend.waitFor(() -> list(1) != null);
        ((ViewPager) list(1).getParent().getParent()).setCurrentItem(type - 1);
        TestBackend.waitFor(() -> list(type) != null);
    }

    MyPublishDetailActivity openFinished() throws Exception {
        choose(2);
        // Waits until the finished list holds exactly this one task.
        TestBackend.waitFor(() -> column(list(2), R.id.tv_title).equals("标题：记录完整。|"));
        list(2).getChildAt(0).performClick();
        MyPublishDetailActivity detail = started(activity, MyPublishDetailActivity.class);
        // The detail fills in after its request returns.
        TestBackend.waitFor(() -> "记录完整。".equals(((ItemAllTextView) detail.findViewById(R.id.iTextView_task_name)).getContent()));
        assertEquals("李强", ((ItemAllTextView) detail.findViewById(R.id.iTextView_report_name)).getContent());
        return detail;
    }

    @Test
    public void auditAFinishedPublishedTaskAsQualified() throws Exception {
        MyPublishDetailActivity detail = openFinished();
        detail.findViewById(R.id.btn_commit).performClick();
        // btn_commit audits the task as qualified and closes the detail.
        TestBackend.waitFor(detail::isFinishing);

        // the finished list drops it, the audited one (made beside it) shows it qualified: both reload on RefreshEvent
        TestBackend.waitFor(() -> !column(list(2), R.id.tv_title).contains("记录完整"));
        TestBackend.waitFor(() -> column(list(3), R.id.textView_status).equals("已合格|"));
    }

    @Test
    public void sendAFinishedPublishedTaskBackForRework() throws Exception {
        MyPublishDetailActivity detail = openFinished();
        // btn_save opens the rework form.
        detail.findViewById(R.id.btn_save).performClick();
        QcsNeedAbarbeitungActivity rework = started(detail, QcsNeedAbarbeitungActivity.class);
        write(rework, R.id.itwd_complete_describe, "交接记录缺签名");
        rework.findViewById(R.id.iols_select_abarbeitung_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        // Confirm sends the description with the time chosen in the dialog.
        rework.findViewById(R.id.button_confirm).performClick();
        TestBackend.waitFor(rework::isFinishing);
        // Finishing the rework form also closes the detail that opened it.
        assertTrue(detail.isFinishing());

        // back in the publisher's todo list once it is pulled to refresh
        choose(1);
        ((SmartRefreshLayout) list(1).getParent()).autoRefresh();
        TestBackend.waitFor(() -> column(list(1), R.id.tv_title).equals("标题：记录完整。|"));
    }

    @Test
    public void remindTheHandlerOfAPublishedProjectOrder() throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Outer page 1 holds the project-order lists, and type 4 is the first of them.
        TestBackend.waitFor(() -> column(list(4), R.id.tv_title).equals("标题：3栋外墙渗水维修|"));
        list(4).getChildAt(0).performClick();
        PublicProjectOrderDetailActivity detail = started(activity, PublicProjectOrderDetailActivity.class);
        ItemAddressPhotoView address = detail.findViewById(R.id.ipa_address_photo);
        TestBackend.waitFor(() -> "3栋外墙渗水维修".equals(address.getTextTitle()));
        // Title and address come from the same reply, so one wait covers both.
        assertEquals("阳光花园3栋1201", address.getTextViewAddress());
        View remind = detail.findViewById(R.id.button_confirm);
        // For this order the confirm button is the reminder, and it is visible.
        assertEquals(View.VISIBLE, remind.getVisibility());
        remind.performClick();
        // A sent reminder closes the detail.
        TestBackend.waitFor(detail::isFinishing);
    }
}
