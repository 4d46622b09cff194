/*
 * Opens the person centre with a token issued by the test backend. It checks the name, phone and
 * position rows once the staff data has arrived. content reads the text of the content view inside
 * one row of the screen.
 */
package com.lorsara.kServiceApp.feature.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;

import backend.BackendServer;
import db.SpUtils;

/** The person centre shows the signed-in position's person. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {

    private static String content(PersonCenterActivity activity, int row) {
        View item = activity.findViewById(row);
        return ((TextView) item.findViewById(R.id.textView_name_content)).getText().toString();
    }

    @Test
    public void showsTheNamePhoneAndPositionOfTheSignedInPosition() throws Exception {
        BackendServer server = TestBackend.fresh();
        // Stores the backend-issued token under the key the app's requests read it from, so the
        // screen loads that position's person.
        SpUtils.getInstance().put("k-saas-token", server.store().tokenFor(1, 1002));
        PersonCenterActivity activity = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // Waits until the name is filled, because the rows stay empty until the backend has
        // answered.
        TestBackend.waitFor(() -> !content(activity, R.id.itemTextDrawView_name).isEmpty());
        assertEquals("张伟", content(activity, R.id.itemTextDrawView_name));
        assertEquals("13800000001", content(activity, R.id.itemTextDrawView_phone));
        assertEquals("品质经理", content(activity, R.id.itemTextDrawView_position));
    }
}
