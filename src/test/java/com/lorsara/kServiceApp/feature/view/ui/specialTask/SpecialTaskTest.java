/*
 * Drives the special-task module under Robolectric, from the pager's three lists to the completion
 * screen. A test either commits a task, dispatches it to a duty person, or saves it as a draft and
 * submits it later from the drafts box. It then checks the list rows, the detail screen or the
 * stored show state that the action leaves. module() signs in before it builds the activity, and
 * the tests that skip it call TestSession.signIn() themselves. complete() hands back a completion
 * screen only once its detail has loaded, so typing and tapping land on a filled form.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import static com.lorsara.kServiceApp.TestSession.column;
import static com.lorsara.kServiceApp.TestSession.dialogWith;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskCompleteDetailDataService;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

@RunWith(RobolectricTestRunner.class)
public class SpecialTaskTest {

    /**
     * Takes the pager child whose index equals the current item, so a caller must first wait until
     * the pager has at least that many children; the expired-list test waits for 3 before it reads
     * page 2.
     */
    static RecyclerView list(ViewPager pager) {
        return pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.recyclerview);
    }

    /** The completion screen, once its detail and the action button are in. */
    static SpecialTaskCompleteActivity complete(Intent intent, int button, String standard) throws Exception {
        // setup() runs the activity through create, start and resume, but the task detail arrives
        // asynchronously after that.
        SpecialTaskCompleteActivity complete = Robolectric.buildActivity(SpecialTaskCompleteActivity.class, intent).setup().get();
        // Waits on both the action button and the relevance standard. The button alone can show
        // before the detail fills the form, and text written then could be overwritten.
        TestBackend.waitFor(() -> complete.findViewById(button).getVisibility() == View.VISIBLE
                && standard.equals(((ItemOneLineSelectTextView) complete.findViewById(R.id.iTextView_relevance_standard)).getContent()));
        return complete;
    }

    /** As a todo row of SpecialTaskFragment opens it. */
    static Intent todoRow(int id) {
        // Keeps each extra's type as written (int, long, int, String): Intent's typed getters
        // return their default when the stored type differs.
        return new Intent(RuntimeEnvironment.getApplication(), SpecialTaskCompleteActivity.class)
                .putExtra("task_id", id).putExtra("pageNumber", 1201L).putExtra("data_key", 1).putExtra("type", "1");
    }

    static int stateOf(String id) throws Exception {
        // Builds a data service on the session's data manager, blocks on the work item detail for
        // this id through TestSession.await, and returns its show state as the backend now holds
        // it.
        return TestSession.await(new SpecialTaskCompleteDetailDataService(TestSession.dataManager()).getWorkItemDatailData(id)).getShowState();
    }

    /** Signed in, the module as the home menu opens it ("id" = its permission frame 12). */
    static SpecialTaskActivity module() throws Exception {
        // Must precede building the activity, since setup() starts the module's loads straight
        // away.
        TestSession.signIn();
        // The id goes in as the String "12", not an int.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SpecialTaskActivity.class).putExtra("id", "12");
        return Robolectric.buildActivity(SpecialTaskActivity.class, start).setup().get();
    }

    @Test
    public void completeATodoSpecialTaskAndSeeItsDetail() throws Exception {
        SpecialTaskActivity activity = module();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TestBackend.waitFor(() -> pager.getChildCount() > 0
                && column(list(pager), R.id.tv_title).equals("标题：消防通道管理|标题：电梯应急管理|标题：环境卫生|"));
        assertEquals(3, pager.getAdapter().getCount());

        // Row 1 is 电梯应急管理, the second title in the joined column.
        list(pager).getChildAt(1).findViewById(R.id.ll_item_click).performClick();
        // The module starts the completion screen for a result; that intent is replayed into a
        // fresh activity built by complete().
        SpecialTaskCompleteActivity complete = complete(shadowOf(activity).getNextStartedActivityForResult().intent, R.id.btn_commit, "电梯应急管理");
        write(complete, R.id.itwd_media, "演练已完成");
        complete.findViewById(R.id.btn_commit).performClick();
        // Committing finishes the screen only after the submission returns, so the test waits
        // rather than asserting at once.
        TestBackend.waitFor(complete::isFinishing);

        // it leaves the todo list (ItemListEvent reloads it) for the completed one, whose row opens the detail
        TestBackend.waitFor(() -> column(list(pager), R.id.tv_title).equals("标题：消防通道管理|标题：环境卫生|"));
        pager.setCurrentItem(1);
        // Only the first completed row is pinned, because other completed tasks may follow it.
        TestBackend.waitFor(() -> column(list(pager), R.id.tv_title).startsWith("标题：电梯应急管理|"));
        list(pager).getChildAt(0).findViewById(R.id.ll_item_click).performClick();
        // started returns the activity that the module launched from the tapped row.
        SpecialTaskNeedModificationDetailActivity detail = started(activity, SpecialTaskNeedModificationDetailActivity.class);
        TestBackend.waitFor(() -> "电梯困人演练".equals(((ItemAllTextView) detail.findViewById(R.id.iTextView_task_name)).getContent()));
        assertEquals("已完成", ((ItemAllTextView) detail.findViewById(R.id.iTextView_task_type)).getContent());
    }

    @Test
    public void commitAPastDueSpecialTaskFromTheExpiredList() throws Exception {
        SpecialTaskActivity activity = module();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // All three page views must exist before list() can pick index 2.
        TestBackend.waitFor(() -> pager.getChildCount() == 3);
        pager.setCurrentItem(2);
        TestBackend.waitFor(() -> column(list(pager), R.id.tv_title).equals("标题：二次供水管理|"));
        list(pager).getChildAt(0).findViewById(R.id.ll_item_click).performClick();
        SpecialTaskCompleteActivity complete = complete(shadowOf(activity).getNextStartedActivityForResult().intent, R.id.btn_commit, "二次供水管理");
        write(complete, R.id.itwd_media, "水箱已清洗消毒");
        complete.findViewById(R.id.btn_commit).performClick();
        TestBackend.waitFor(complete::isFinishing);

        pager.setCurrentItem(1);
        // rowWith returns null until a row with that title appears, so the wait polls for the row
        // to show up.
        TestBackend.waitFor(() -> TestSession.rowWith(list(pager), R.id.tv_title, "标题：二次供水管理") != null);
        View row = TestSession.rowWith(list(pager), R.id.tv_title, "标题：二次供水管理");
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void dispatchATodoSpecialTaskToADutyPerson() throws Exception {
        TestSession.signIn();
        SpecialTaskCompleteActivity complete = complete(todoRow(301), R.id.btn_dispatch, "消防通道管理");
        complete.findViewById(R.id.btn_dispatch).performClick();
        QcsDispatchActivity assign = started(complete, QcsDispatchActivity.class);
        assertEquals("检查各楼栋消防通道是否堆放杂物并拍照。", ((ItemAllTextView) assign.findViewById(R.id.itv_describe)).getContent());

        assign.findViewById(R.id.itv_duty).performClick(); // the project's duty persons by department: the first
        // dialogWith finds the open dialog that holds the confirm button, here the duty-person
        // picker.
        dialogWith(R.id.button_confirm).findViewById(R.id.button_confirm).performClick();
        write(assign, R.id.itw_describle, "请安保组协助检查");
        assign.findViewById(R.id.btn_confirm).performClick();
        TestBackend.waitFor(assign::isFinishing);
        // Reads the state back from the backend rather than from the screen, which has already
        // finished.
        assertEquals(11, stateOf("301"));
    }

    @Test
    public void saveATodoSpecialTaskAsADraftAndSubmitItFromTheDrafts() throws Exception {
        TestSession.signIn();
        SpecialTaskCompleteActivity complete = complete(todoRow(302), R.id.btn_save, "电梯应急管理");
        write(complete, R.id.itwd_media, "演练方案已拟定");
        complete.findViewById(R.id.btn_save).performClick();
        // The save button asks for confirmation first; button_right in that dialog carries out the
        // save.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(complete::isFinishing);

        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        RecyclerView rows = drafts.findViewById(R.id.mRecyclerView);
        // Checks both the adapter's data and the laid-out children, so getChildAt(0) below has a
        // view to tap.
        TestBackend.waitFor(() -> TestSession.rows(rows).size() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // The drafts box starts the screen without asking for a result, so this reads
        // getNextStartedActivity.
        SpecialTaskCompleteActivity fromDraft = complete(shadowOf(drafts).getNextStartedActivity(), R.id.btn_commit, "电梯应急管理");
        assertEquals("演练方案已拟定", ((ItemTextWriteDescribePhotoView) fromDraft.findViewById(R.id.itwd_media)).getContent());
        fromDraft.findViewById(R.id.btn_commit).performClick();
        TestBackend.waitFor(fromDraft::isFinishing);
        // A draft committed from the drafts box must reach the same stored state as any other
        // commit.
        assertEquals(2, stateOf("302"));
    }
}
