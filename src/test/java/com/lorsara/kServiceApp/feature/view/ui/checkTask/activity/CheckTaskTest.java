/*
 * Walks the service check module screen by screen against the test backend, signing in before each
 * test. list waits until a RecyclerView holds a given number of rows, and detail opens a
 * CheckTaskDetailActivity with the extras a task row passes. category goes from the task list
 * through the category list to the paged item screen, and page picks the list of one of its pages.
 * The tests check that an item leads to its detail, and that a problem report, a verification and
 * a bright spot each show on the finished item.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import static com.lorsara.kServiceApp.TestSession.content;
import static com.lorsara.kServiceApp.TestSession.row;
import static com.lorsara.kServiceApp.TestSession.shown;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The service check module as the home menu opens it ("/app/qastask", "id" = its permission frame 13). */
@RunWith(RobolectricTestRunner.class)
public class CheckTaskTest {

    @Before
    public void signIn() throws Exception {
        TestSession.signIn();
    }

    /**
     * Returns the list once its adapter is set and holds exactly rows items. The adapter may still
     * be unset when the screen opens, hence the null check.
     */
    private static RecyclerView list(RecyclerView list, int rows) throws Exception {
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The detail as a row of CheckTaskFragment opens it. */
    private static CheckTaskDetailActivity detail(int taskId, String type, long pageNumber) throws Exception {
        // Sets questionId to 0 in every call. pageNumber is 1301 for to-do items and 1302 for
        // finished ones in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTaskDetailActivity.class)
                .putExtra("task_id", taskId).putExtra("type", type).putExtra("questionId", 0).putExtra("pageNumber", pageNumber);
        CheckTaskDetailActivity activity = Robolectric.buildActivity(CheckTaskDetailActivity.class, intent).setup().get();
        // The task name row fills once the backend answers, so a non-empty name marks the detail
        // as loaded.
        TestBackend.waitFor(() -> !content(activity, R.id.iTextView_task_name).isEmpty());
        return activity;
    }

    /** The module's second-quarter task, then the category of that row: its item pages. */
    private static CheckTaskActivity category(int row) throws Exception {
        // Uses the id extra "13" with which the home menu opens the module.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCheckTaskActivity.class).putExtra("id", "13");
        MainCheckTaskActivity tasks = Robolectric.buildActivity(MainCheckTaskActivity.class, intent).setup().get();
        // Waits for the module's two tasks; the first must be the expected quarter task.
        View task = row(list(tasks.findViewById(R.id.mRecyclerView), 2), 0);
        assertEquals("阳光花园二季度服务检查", ((TextView) task.findViewById(R.id.tv_task_title)).getText().toString());
        task.performClick();

        CheckChildTaskActivity categories = started(tasks, CheckChildTaskActivity.class);
        // Waits for the three categories; row picks which one opens.
        row(list(categories.findViewById(R.id.mRecyclerView), 3), row).performClick();

        CheckTaskActivity pages = started(categories, CheckTaskActivity.class);
        // Waits until the paged screen holds three fragments. The tests use page 0 as the to-do
        // items and page 1 as the finished ones.
        TestBackend.waitFor(() -> pages.getSupportFragmentManager().getFragments().size() == 3);
        return pages;
    }

    /**
     * Relies on the fragment manager's list order matching the page order.
     */
    private static RecyclerView page(CheckTaskActivity pages, int page) {
        return pages.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void aCheckTaskLeadsThroughItsCategoriesToTheItemsToCheck() throws Exception {
        CheckTaskActivity pages = category(0);
        RecyclerView todo = page(pages, 0);
        // Clicks the row's inner layout, not the row itself, to open the second to-do item.
        row(list(todo, 2), 1).findViewById(R.id.ll_todotask).performClick();
        Intent open = shadowOf(pages).getNextStartedActivity();
        assertEquals(202, open.getIntExtra("task_id", 0));
        assertEquals("todo", open.getStringExtra("type"));
        assertEquals(1301, open.getLongExtra("pageNumber", 0));
    }

    @Test
    public void theSecurityCategoryKeepsItsOneItemToCheck() throws Exception {
        RecyclerView todo = list(page(category(1), 0), 1);
        // Lets delayed main-thread work run for two seconds and polls once more, so any later
        // reload would have changed the count before it is asserted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestBackend.waitFor(() -> true);
        assertEquals(1, todo.getAdapter().getItemCount());
        assertEquals("标题：出入口值守核查", ((TextView) row(todo, 0).findViewById(R.id.tv_task_title)).getText().toString());
    }

    @Test
    public void aProblemReportedFromAnItemShowsItAsFoundAbnormalAmongTheFinished() throws Exception {
        CheckTaskDetailActivity activity = detail(201, "todo", 1301);
        // Waits until the problem button is visible before tapping it.
        TestBackend.waitFor(() -> shown(activity, R.id.btn_find_problem));
        activity.findViewById(R.id.btn_find_problem).performClick();
        WelvoVexActivity report = started(activity, WelvoVexActivity.class);
        write(report, R.id.itw_describle, "前台无人值守");
        report.findViewById(R.id.itv_standard).performClick();
        CheckStandardTest.pickFrontDeskStandard(report);
        report.findViewById(R.id.itv_complete_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        report.findViewById(R.id.itv_duty).performClick();
        // Confirms the duty choice on the wheel dialog as it is preselected.
        TestSession.dialogWith(R.id.wheel_right).findViewById(R.id.button_confirm).performClick();
        report.findViewById(R.id.btn_confirm).performClick();
        // The report screen finishes once the backend accepts the report.
        TestBackend.waitFor(report::isFinishing);

        // Opens category 0 afresh and reads its finished page, page 1, where the reported item
        // must now appear.
        RecyclerView finished = TestSession.list(category(0), 1, R.id.mRecyclerView);
        TestBackend.waitFor(() -> TestSession.rowWith(finished, R.id.tv_task_title, "标题：前台服务规范核查") != null);
        View item = TestSession.rowWith(finished, R.id.tv_task_title, "标题：前台服务规范核查");
        assertEquals("发现异常", ((TextView) item.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void verifyingAnItemMovesItToTheFinishedItems() throws Exception {
        CheckTaskDetailActivity activity = detail(201, "todo", 1301);
        TestBackend.waitFor(() -> shown(activity, R.id.btn_verification_correct) && shown(activity, R.id.btn_find_problem));
        activity.findViewById(R.id.btn_verification_correct).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick(); // 验证正确
        TestBackend.waitFor(activity::isFinishing);

        // Reopening the same task as complete on page 1302 shows its verification result.
        assertEquals("验证正确", content(detail(201, "complete", 1302), R.id.iTextView_verification_result));
    }

    @Test
    public void aBrightSpotNeedsADescriptionAndShowsOnTheItem() throws Exception {
        CheckTaskDetailActivity activity = detail(202, "todo", 1301);
        activity.findViewById(R.id.btn_verification_correct).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick(); // 亮点
        BrightSpotsActivity bright = started(activity, BrightSpotsActivity.class);
        // A commit with no description is refused with a toast, and the screen stays open.
        bright.findViewById(R.id.btn_commit_confirm).performClick();
        assertEquals("请输入描述内容", ShadowToast.getTextOfLatestToast());

        write(bright, R.id.itwd_describe, "访客引导热情周到");
        // Runs the main looper after writing the description, before the second commit tap.
        ShadowLooper.idleMainLooper();
        bright.findViewById(R.id.btn_commit_confirm).performClick();
        TestBackend.waitFor(bright::isFinishing);

        CheckTaskDetailActivity finished = detail(202, "complete", 1302);
        assertEquals("亮点", content(finished, R.id.iTextView_verification_result));
        // The finished item also shows the bright spots view.
        assertTrue(shown(finished, R.id.ipv_bright_spots));
    }
}
