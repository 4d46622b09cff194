/*
 * Drives CustomerTagActivity against the signed-in test backend, reusing the room helpers of
 * CustomerVisitTest. One test picks the first room, waits for its single existing tag, chooses a
 * tag type and an owner type from wheel dialogs, ticks the litigation box and submits, expecting a
 * second tag row. Another types a partial room number without submitting and confirms the one
 * match. The third scrolls the owner-type wheel by touch, then filters it by a character and
 * checks that confirm takes the first filtered entry rather than the scrolled position.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import static com.lorsara.kServiceApp.TestSession.column;
import static com.lorsara.kServiceApp.TestSession.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;

@RunWith(RobolectricTestRunner.class)
public class CustomerTagTest {

    @Test
    public void tagTheOwnerOfAChosenRoom() throws Exception {
        TestSession.signIn();
        CustomerTagActivity activity = Robolectric.buildActivity(CustomerTagActivity.class).setup().get();
        CustomerVisitTest.pickFirstRoom(activity);
        RecyclerView tags = activity.findViewById(R.id.recyclerView);
        // Entries are bar-terminated, one per row, so this waits for exactly one existing tag
        // before a new one is added.
        TestBackend.waitFor(() -> "租户|".equals(column(tags, R.id.flow_text)));

        // tag type 业主类型 (the first), owner type 普通业户 (the first), in litigation
        activity.findViewById(R.id.itv_tag_type).performClick();
        // Confirming right after the dialog opens takes the wheel's initial item, which is its
        // first entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        activity.findViewById(R.id.itv_customer_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        activity.findViewById(R.id.checkbox_select).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        // The new row joins owner type and the litigation mark and comes after the existing tag,
        // so the list now has two rows.
        TestBackend.waitFor(() -> "租户|普通业户·涉诉|".equals(column(tags, R.id.flow_text)));
    }

    @Test
    public void aRoomNumberTypedInThePickerFindsTheRoomAndItsOwner() throws Exception {
        TestSession.signIn();
        CustomerTagActivity activity = Robolectric.buildActivity(CustomerTagActivity.class).setup().get();
        // The query is typed but not submitted and exactly one result is awaited, so the search
        // must run while typing.
        WheelPicker found = CustomerVisitTest.searchRooms(activity, "150", false, 1);
        assertTrue(found.getData().get(0).toString().contains("二期5栋1501"));
        // The confirm button sits in the dialog, outside the wheel, so it is reached through the
        // wheel's root view.
        found.getRootView().findViewById(R.id.button_confirm).performClick();
        TestBackend.waitFor(() -> "赵先生".equals(content(activity, R.id.iTextView_visited_action_owner_name)));
        assertEquals("二期5栋1501", ((ItemTextWithArrowsView) activity.findViewById(R.id.itv_owner_room_number)).getContent());
    }

    @Test
    public void aSearchInTheOwnerTypePickerAfterScrollingDownPicksTheFirstMatch() throws Exception {
        TestSession.signIn();
        CustomerTagActivity activity = Robolectric.buildActivity(CustomerTagActivity.class).setup().get();
        CustomerVisitTest.pickFirstRoom(activity);
        activity.findViewById(R.id.itv_tag_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();

        // a slow drag of four rows up settles the owner types on the fifth, 违建业户
        activity.findViewById(R.id.itv_customer_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelPicker wheel = picker.findViewById(R.id.wheel_left);
        // One row is taken as 40 density-independent pixels rounded to whole pixels; at density
        // 1.0 four rows make 160 px, moving the finger from y 300 to 140.
        float rows = 4 * Math.round(40 * wheel.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        // Down, move and up are a second apart, so the drag is slow enough to settle without a
        // fling and the final position comes from distance alone.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 - rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 300 - rows, 0));
        // Position 4 is the fifth owner type, the one named in the comment above.
        assertEquals(4, wheel.getCurrentItemPosition());

        // 员 leaves 业委会成员 and 政府机关要员; confirm without scrolling takes the first
        ((EditText) picker.findViewById(R.id.et_search)).setText("员");
        // Confirm here reads the filtered list, not the earlier scroll position of 4.
        picker.findViewById(R.id.button_confirm).performClick();
        assertEquals("业委会成员", ((ItemTextWithArrowsView) activity.findViewById(R.id.itv_customer_type)).getContent());
    }
}
