/*
 * Opens the problem form in repair mode (createIntent with 1, select_type 0), taps its room field
 * and drives the SearchDialogFragment that appears. The test waits for the first building's houses
 * to fill the right wheel, then types a room into the search view so that a results wheel replaces
 * the cascading wheels. It confirms and checks three results: the dialog closes, the form shows
 * the chosen room and owner, and the history fragment embedded in the form receives that room's
 * houseId.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;


/** The room picker of the repair order (WelvoVexActivity in repair mode): wheels and search. */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogFragmentTest {

    @Test
    public void aRoomFoundBySearchFillsTheOwnerAndShowsTheHouseHistory() throws Exception {
        TestSession.signIn();
        WelvoVexActivity form = Robolectric.buildActivity(WelvoVexActivity.class,
                WelvoVexActivity.createIntent(RuntimeEnvironment.getApplication(), 1).putExtra("select_type", 0)).setup().get();
        // tapped at once: the first building's houses arrive before the dialog has its views
        form.findViewById(R.id.itv_owner_room_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is taken as the manager's first fragment, which relies on the dialog being
        // the only or earliest fragment the form has added at this point.
        SearchDialogFragment picker = (SearchDialogFragment) form.getSupportFragmentManager().getFragments().get(0);
        View wheels = picker.getView();
        WheelPicker houses = wheels.findViewById(R.id.wheel_right);
        // The list must match in content and order, which also makes this the wait for the first
        // building's houses to finish loading before the search starts.
        TestBackend.waitFor(() -> Arrays.asList("0802", "0101").equals(houses.getData()));
        ((SearchView) wheels.findViewById(R.id.sv_content)).setQuery("0802", true);
        // Once the results wheel shows, the left cascading wheel is hidden, so search and wheels
        // are never visible together.
        TestBackend.waitFor(() -> wheels.findViewById(R.id.wp_search).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wheels.findViewById(R.id.wheel_left).getVisibility());

        wheels.findViewById(R.id.button_confirm).performClick();
        TestBackend.waitFor(() -> !picker.isAdded());
        assertEquals("一期1栋0802", ((ItemTextWithArrowsView) form.findViewById(R.id.itv_owner_room_number)).getContent());
        assertEquals("王女士", ((ItemEditTextView) form.findViewById(R.id.itv_owner_name)).getContent());
        Fragment history = form.getSupportFragmentManager().findFragmentById(R.id.content);
        // The houseId handed to the history fragment is the backend's id for the room the search
        // found, read back from the fragment's arguments in R.id.content.
        assertEquals(1002, history.getArguments().getLong("houseId"));
    }
}
