/*
 * Robolectric tests of LinkedWheelDialog over two departments of two people each. Each test shows
 * the dialog over a fresh activity, moves the wheels with synthesized touch events and presses
 * confirm. It then checks the "department/person" strings that the listener appends to picked in
 * confirm order. Wheel rows are taken to be 40 dp tall. Every drag starts at the wheel's centre,
 * so the wheels must be laid out before any touch.
 */
package app.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LinkedWheelDialogTest {

    /**
     * JUnit makes a new instance per test method, so this list starts empty in each test.
     */
    private final List<String> picked = new ArrayList<>();

    /** Picking the person in charge: department wheel, then person wheel, then a search. */
    @Test
    public void wheelsPickTheDraggedDepartmentAndPersonAndTheSearchNarrowsThem() {
        LinkedWheelDialog dialog = showDialog();
        WheelPicker left = dialog.findViewById(R.id.wheel_left);
        WheelPicker right = dialog.findViewById(R.id.wheel_right);
        View confirm = dialog.findViewById(R.id.button_confirm);

        // One row up moves the department wheel from index 0 to 1. That must also reload the
        // person wheel with the second department's people.
        dragOneRowUp(left);
        assertEquals(1, left.getCurrentItemPosition());
        assertEquals("[王五, 赵六]", right.getData().toString());
        // Moves the person wheel from that department's first person to its second.
        dragOneRowUp(right);
        // Confirm reports both current selections to the listener and closes the dialog. The views
        // stay usable, so the test can keep searching and confirming afterwards.
        confirm.performClick();
        assertEquals("工程部/赵六", picked.get(0));
        assertFalse(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_search)).setText("李");
        assertEquals("[客服部]", left.getData().toString());
        assertEquals("[李四]", right.getData().toString());
        confirm.performClick();
        assertEquals("客服部/李四", picked.get(1));
    }

    /** A flick of the person wheel, then another department before the wheel has come to rest. */
    @Test
    public void aDepartmentPickedWhileThePersonWheelStillCoastsGivesItsFirstPerson() {
        LinkedWheelDialog dialog = showDialog();
        WheelPicker right = dialog.findViewById(R.id.wheel_right);
        // One row in pixels: 40 dp times the density, rounded, so 40 px at density 1.0 and 60 px
        // at 1.5.
        int row = Math.round(40 * right.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        float x = right.getWidth() / 2f;
        float y = right.getHeight() / 2f;
        // Down, then two rows of travel within 20 ms, unlike the slow drag of dragOneRowUp, so the
        // person wheel is released with speed.
        right.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - row, 0));
        right.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 2 * row, 0));

        // The department changes while the person wheel is still in motion.
        dragOneRowUp(dialog.findViewById(R.id.wheel_left));
        // the next frame of the dialog (Robolectric draws none by itself)
        View screen = dialog.getWindow().getDecorView();
        // The bitmap has the decor view's size, so every view of the dialog, both wheels included,
        // is drawn once before confirm reads the selections.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        dialog.findViewById(R.id.button_confirm).performClick();
        // Expected: the first person of the second department, not a row the earlier flick would
        // have carried the wheel to.
        assertEquals("工程部/王五", picked.get(0));
    }

    /** A slow drag of one row height: the wheel settles on the next row. */
    /** Shows the dialog over the departments; each pick is recorded as "department/person". */
    private LinkedWheelDialog showDialog() {
        // setup() takes the activity to resumed, so the dialog has a window to show over.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkedWheelDialog dialog = new LinkedWheelDialog(activity).setData(departments());
        dialog.setOnLinkedSelectListener(new LinkedWheelDialog.LinkedWheelListener() {
            @Override
            public void onSelect(DataListEntity parent, DataListEntity child) {
                // A null child is recorded as the text "null" after the slash.
                picked.add(parent.getName() + "/" + (child == null ? null : child.getName()));
            }

            @Override
            public void onButton(int id) {
            }
        });
        dialog.show();
        // Runs the tasks that showing posted, so the wheels are measured and laid out before tests
        // read their width and height.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Moves the finger one row up over one second and lifts it after another second at the same
     * point. The last segment has zero speed, so the wheel settles on the next row instead of
     * coasting.
     */
    private static void dragOneRowUp(WheelPicker wheel) {
        int row = Math.round(40 * wheel.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - row, 0));
    }

    private static ArrayList<DataListEntity> departments() {
        ArrayList<DataListEntity> departments = new ArrayList<>();
        // Each row names the department first and then its people, so row[0] becomes the
        // department and indexes 1 onwards fill its user list in order.
        String[][] rows = {{"客服部", "张三", "李四"}, {"工程部", "王五", "赵六"}};
        for (String[] row : rows) {
            DataListEntity department = new DataListEntity();
            department.setName(row[0]);
            for (int i = 1; i < row.length; i++) {
                DataListEntity person = new DataListEntity();
                person.setName(row[i]);
                person.setArrange_status("1");
                // Relies on a new DataListEntity already holding a mutable user list.
                department.getUserList().add(person);
            }
            departments.add(department);
        }
        return departments;
    }
}
