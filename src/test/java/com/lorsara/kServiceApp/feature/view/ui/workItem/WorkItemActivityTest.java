package com.lorsara.kServiceApp.feature.view.ui.workItem;

import static com.lorsara.kServiceApp.TestSession.attachPhoto;
import static com.lorsara.kServiceApp.TestSession.content;
import static com.lorsara.kServiceApp.TestSession.pictures;
import static com.lorsara.kServiceApp.TestSession.row;
import static com.lorsara.kServiceApp.TestSession.shown;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDetailActivityTest.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The work-item module as the home menu opens it ("/qcs/workitem", "id" = its permission frame 11). */
@RunWith(RobolectricTestRunner.class)
public class WorkItemActivityTest {

    private WorkItemActivity activity;

    @Before
    public void openTheModule() throws Exception {
        TestSession.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkItemActivity.class).putExtra("id", "11");
        activity = Robolectric.buildActivity(WorkItemActivity.class, intent).setup().get();
        // Three fragments means every page exists, so list(1) is valid later.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 3 && rows(0) > 0);
    }

    private RecyclerView list(int page) {
        // Takes the page's fragment by its index in the fragment manager, which must match the
        // pager order.
        return activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recyclerview);
    }

    /** The data rows of a page's list (an empty list shows one "no data" row). */
    private int rows(int page) {
        RecyclerView.Adapter adapter = list(page).getAdapter();
        // Returns 0 before any adapter is set, and 0 when row 0 has view type 0, the single
        // no-data row; otherwise it returns the full item count.
        return adapter == null || adapter.getItemViewType(0) == 0 ? 0 : adapter.getItemCount();
    }

    private String text(int page, int position, int id) {
        TextView view = row(list(page), position).findViewById(id);
        // A hidden view reads as "(hidden)", so assertions tell it apart from empty text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(hidden)";
    }

    @Test
    public void theTodoListLoadsTenItemsAPageAndPullingUpLoadsTheRest() throws Exception {
        // The first load shows 10 items.
        assertEquals(10, rows(0));
        assertEquals("前台仪容仪表检查", text(0, 0, R.id.tv_task_title));
        assertEquals("(hidden)", text(0, 0, R.id.tv_task_status));

        row(list(0), 9); // drag the last row up past the refresh layout's trigger distance
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves from y 300 to 0, 300 px up in 10 ms steps, enough to pass the trigger
        // distance.
        float[] ys = {300, 280, 100, 0};
        for (int i = 0; i < ys.length; i++) {
            ((View) list(0).getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
        // The second page adds two items, 12 in all, and the last of them sits at index 11.
        TestBackend.waitFor(() -> rows(0) == 12);
        assertEquals("客服热线接听检查", text(0, 11, R.id.tv_task_title));
    }

    @Test
    public void completingARowsItemWithAPhotoTakesItOffTheTodoList() throws Exception {
        row(list(0), 0).performClick();
        WorkItemDetailActivity detail = started(activity, WorkItemDetailActivity.class);
        TestBackend.waitFor(() -> shown(detail, R.id.btn_confirm));
        // The photo is attached through the media widget's take-photo view.
        attachPhoto(detail, detail.findViewById(R.id.itwd_media).findViewById(R.id.iv_click_to_take_photo));
        write(detail, R.id.itwd_media, "前台着装规范");
        detail.findViewById(R.id.btn_confirm).performClick();
        TestBackend.waitFor(detail::isFinishing);

        // Completing item 101 reloads the list, and the next item moves up to row 0.
        TestBackend.waitFor(() -> "来访登记检查".equals(text(0, 0, R.id.tv_task_title)));
        WorkItemDetailActivity finished = open(101, "complete", 1102);
        assertEquals("已完成", content(finished, R.id.iatv_task_frequency));
        // The completed item keeps exactly the one photo attached above.
        TestBackend.waitFor(() -> pictures(finished, R.id.ipv_complete_media) == 1);
    }

    @Test
    public void theFinishedPageLabelsEachStateWithItsTime() throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The finished page loads when it is selected, and the wait is for its three rows.
        TestBackend.waitFor(() -> rows(1) == 3);
        assertEquals("已完成", text(1, 0, R.id.tv_task_status));
        assertEquals("完成时间：2024-05-05 16:20:00", text(1, 0, R.id.tv_completion_time));
        assertEquals("已关闭", text(1, 1, R.id.tv_task_status));
        assertEquals("已上报", text(1, 2, R.id.tv_task_status));
    }

    @Test
    public void aSortPickedInTheFilterDialogReloadsTheTodoList() throws Exception {
        ((CommonTitleBar) activity.findViewById(R.id.title_bar)).getRightImageButton().performClick();
        // Runs the pending main-looper work so that the filter dialog is showing before it is
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        assertEquals(2, options.getAdapter().getItemCount());
        row(options, 0).performClick(); // 按要求完成时间

        // Sorting reloads page 0 from its first page, so the count is back to 10.
        TestBackend.waitFor(() -> "大堂保洁检查".equals(text(0, 0, R.id.tv_task_title)));
        assertEquals(10, rows(0));
        assertEquals("电梯轿厢保洁检查", text(0, 1, R.id.tv_task_title));
    }
}
