/*
 * Tests the customer visit flow against the signed-in backend. CustomerVisitActivity lists visit
 * tasks in view-pager fragments; tapping 去拜访 on a task opens VisitingActionActivity, whose room
 * dialog fills in the owner; submitting a visit raises the task's count and adds a row to the
 * visited tab. The static helpers are shared with CustomerTagTest and expect this order: sign in,
 * build the screen, then drive a screen that has itv_owner_room_number. Further tests cover room
 * search, a room with no owner, opening the visits from the home menu after another screen, and a
 * task's visit list and visit detail.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import static com.lorsara.kServiceApp.TestSession.column;
import static com.lorsara.kServiceApp.TestSession.content;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.lorsara.arms.utils.ClickUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.StartTest;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.SearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.RelateCheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;

@RunWith(RobolectricTestRunner.class)
public class CustomerVisitTest {

    /**
     * Scans every fragment of the activity for one of the given tab class that already has a view,
     * and returns that view's list; returns null while the pager has not created the tab's view.
     */
    static RecyclerView list(CustomerVisitActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.mRecyclerView);
            }
        }
        return null;
    }

    /** Signs in and opens the visit tasks once both of the server's tasks are listed. */
    static CustomerVisitActivity openVisits() throws Exception {
        TestSession.signIn();
        CustomerVisitActivity activity = Robolectric.buildActivity(CustomerVisitActivity.class).setup().get();
        // The titles must match exactly and in order, so the wait also covers the task list
        // finishing its load.
        TestBackend.waitFor(() -> column(list(activity, TobeVisitedFragment.class), R.id.tv_title).equals("6月业主走访|5月业主走访|"));
        return activity;
    }

    /** Taps 去拜访 on the first task as a fresh app would: the last tap remembered is from another test's clock, so it is forgotten. */
    static VisitingActionActivity visitFirstTask(CustomerVisitActivity activity) throws Exception {
        // The field is private and static, so it is reached by reflection and set with null as the
        // instance.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a tap within 800 ms of the last one (of boot, here) is dropped
        // Uses the first child view of the list, which is the first task only while the list is
        // unscrolled.
        list(activity, TobeVisitedFragment.class).getChildAt(0).findViewById(R.id.btn_visited).performClick();
        return started(activity, VisitingActionActivity.class);
    }

    /** Types a room number in the screen's room dialog, submitted or not, and returns its results wheel once it shows that many rooms. */
    static WheelPicker searchRooms(FragmentActivity screen, String query, boolean submit, int results) throws Exception {
        screen.findViewById(R.id.itv_owner_room_number).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up under the empty tag the screen shows it with; under another tag
        // the lookup returns null and getView throws here.
        View rooms = ((SearchDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getView();
        ((SearchView) rooms.findViewById(R.id.sv_content)).setQuery(query, submit);
        WheelPicker found = rooms.findViewById(R.id.wp_search);
        // Both conditions are needed: the results wheel can become visible before its data reaches
        // the expected count.
        TestBackend.waitFor(() -> found.getVisibility() == View.VISIBLE && found.getData().size() == results);
        return found;
    }

    /** Confirms the room dialog at its first group, building and house once they are in (一期 1栋 0802, 王女士). */
    static void pickFirstRoom(FragmentActivity screen) throws Exception {
        screen.findViewById(R.id.itv_owner_room_number).performClick();
        ShadowLooper.idleMainLooper();
        View rooms = ((SearchDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getView();
        // Two houses in the right wheel show that the first building's houses have loaded, so
        // confirm has a house to take at the default selection.
        TestBackend.waitFor(() -> ((WheelPicker) rooms.findViewById(R.id.wheel_right)).getData().size() == 2);
        rooms.findViewById(R.id.button_confirm).performClick();
        // Completion is judged by the owner name field, which is filled only after the owner
        // lookup for the room answers.
        TestBackend.waitFor(() -> "王女士".equals(content(screen, R.id.iTextView_visited_action_owner_name)));
    }

    @Test
    public void visitAnOwnerForAVisitTask() throws Exception {
        TestSession.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CustomerVisitActivity activity = Robolectric.buildActivity(CustomerVisitActivity.class).setup().get();
        // Each task shows visits made over visits planned; the first task reads 1/3 here and 2/3
        // after this visit.
        TestBackend.waitFor(() -> column(list(activity, TobeVisitedFragment.class), R.id.tv_visits_number).equals("已拜访：1/3|已拜访：1/1|"));
        VisitingActionActivity visit = visitFirstTask(activity);
        pickFirstRoom(visit);

        // The time dialog is accepted through its positive button, keeping the time it opens with.
        visit.findViewById(R.id.iolsrsv_visited_action_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        write(visit, R.id.itwdpv_visited_describe, "业主对保洁满意");
        visit.findViewById(R.id.iv_handWrite).performClick(); // the signature: a tap on the pad
        ShadowLooper.idleMainLooper();
        Dialog pad = ShadowDialog.getLatestDialog();
        // A down and an up at the same point, 50 ms apart, leave one dot on the pad, which is all
        // the signature needs before its confirm.
        pad.findViewById(R.id.handWriteView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.findViewById(R.id.handWriteView).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0));
        pad.findViewById(R.id.btn_confirm).performClick();
        // Submits the visit; the screen finishing is the signal that the submission went through.
        visit.findViewById(R.id.btn_confirm_distribution).performClick();
        TestBackend.waitFor(visit::isFinishing);

        // the task counts the visit, and the visit heads the visited list
        TestBackend.waitFor(() -> column(list(activity, TobeVisitedFragment.class), R.id.tv_visits_number).startsWith("已拜访：2/3|"));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestBackend.waitFor(() -> column(list(activity, VisitedFragment.class), R.id.tv_visited_owner_name).startsWith("业主：王女士|"));
    }

    @Test
    public void aRoomPickedFromTheSearchResultsFillsTheVisitForm() throws Exception {
        CustomerVisitActivity activity = openVisits();
        VisitingActionActivity visit = visitFirstTask(activity);
        // The submitted query matches three rooms, and the third is checked to be the wanted one
        // before it is selected.
        WheelPicker found = searchRooms(visit, "01", true, 3);
        assertTrue(found.getData().get(2).toString().contains("二期5栋1501"));
        // The third row is selected directly instead of by touch, and confirm takes the selected
        // position.
        found.setSelectedItemPosition(2);
        found.getRootView().findViewById(R.id.button_confirm).performClick();
        TestBackend.waitFor(() -> "赵先生".equals(content(visit, R.id.iTextView_visited_action_owner_name)));
        assertEquals("二期5栋1501", ((ItemTextWithArrowsView) visit.findViewById(R.id.itv_owner_room_number)).getContent());
    }

    @Test
    public void aRoomWithoutAnOwnerPickedFromTheSearchResultsIsNamedOnTheVisitForm() throws Exception {
        CustomerVisitActivity activity = openVisits();
        VisitingActionActivity visit = visitFirstTask(activity);
        WheelPicker found = searchRooms(visit, "0101", true, 1);
        found.getRootView().findViewById(R.id.button_confirm).performClick();
        // the owner look-up answers no owner for 一期1栋0101, and the dialog closes
        TestBackend.waitFor(() -> visit.getSupportFragmentManager().findFragmentByTag("") == null);
        assertEquals("一期1栋0101", ((ItemTextWithArrowsView) visit.findViewById(R.id.itv_owner_room_number)).getContent());
    }

    @Test
    public void theHomeMenuOpensTheVisitsWithTheAppsHostAfterAScreenResetTheNetworkConfig() throws Exception {
        TestBackend.fresh();
        MainActivity main = StartTest.startAndSignIn("13800000001", "123456");
        // RelateCheckStandardActivity is opened before the visit entry; the visit list must still
        // load its two tasks afterwards.
        main.findViewById(R.id.textView_standard_in).performClick();
        started(main, RelateCheckStandardActivity.class);
        CustomerVisitActivity activity = StartTest.openEntry(main, "客户回访", CustomerVisitActivity.class);
        TestBackend.waitFor(() -> column(list(activity, TobeVisitedFragment.class), R.id.tv_title).equals("6月业主走访|5月业主走访|"));
    }

    @Test
    public void openTheVisitsOfATaskAndOneVisitsDetail() throws Exception {
        CustomerVisitActivity activity = openVisits();
        // Tapping the second task's row itself, not its button, opens that task's list of visits.
        list(activity, TobeVisitedFragment.class).getChildAt(1).performClick();
        CustomerVisitListActivity visits = started(activity, CustomerVisitListActivity.class);
        RecyclerView rows = visits.findViewById(R.id.mRecyclerView);
        TestBackend.waitFor(() -> column(rows, R.id.tv_visited_owner_name).equals("业主：刘先生|"));

        rows.getChildAt(0).performClick();
        VisitedDetailsActivity detail = started(visits, VisitedDetailsActivity.class);
        ItemAddressPhotoView header = detail.findViewById(R.id.iapv_address_photo);
        // The header title is the visit's description, so this wait covers the detail's load; the
        // address and the single question are checked only after it.
        TestBackend.waitFor(() -> "外墙渗水，已报修。".equals(header.getTextTitle()));
        assertEquals("阳光花园一期3栋1201", header.getTextViewAddress());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rv_question_list).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_question_list)).getAdapter().getItemCount());
    }
}
