/*
 * Checks logout from the settings screen. With a logged-in flag and an account stored in SpUtils,
 * tapping exit must clear the flag, finish the screen and start LoginActivity. The login screen's
 * account field is then filled from the stored account.
 */
package com.lorsara.kServiceApp.feature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.lorsara.kServiceApp.R;

import app.constants.AppKeys;
import db.SpUtils;

/** Logout from the settings: the logged-in flag goes and the login screen opens with the account filled in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutClearsTheLoggedInFlagAndReturnsToLogin() {
        SpUtils.getInstance().put(AppKeys.loggedInFlag, true);
        SpUtils.getInstance().put(AppKeys.userAccountKey, "13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.btn_exit).performClick();
        // Runs the work posted to the main looper so the logout's effects are in place before the
        // asserts.
        ShadowLooper.idleMainLooper();

        assertFalse(SpUtils.getInstance().getBoolean(AppKeys.loggedInFlag, false));
        assertTrue(setting.isFinishing());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Starts the login screen from the very intent the settings screen sent, so the prefilled
        // account is what a user would see.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_account)).getText().toString());
    }
}
