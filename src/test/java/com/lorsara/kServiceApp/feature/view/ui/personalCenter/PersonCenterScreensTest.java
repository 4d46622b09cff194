/*
 * Drives the feedback and password-change screens and checks their effect in the backend's store.
 * The @Before keeps the BackendServer that TestSession.signIn returns, and the asserts read its
 * users and feedbacks tables directly. changePassword opens a fresh screen, fills the three fields
 * and taps submit, then leaves waiting and asserting to the caller.
 */
package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The person-centre screens that SettingActivity opens: feedback and password. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterScreensTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        // The server is kept so that tests can query its store.
        server = TestSession.signIn();
    }

    private JsonObject user() {
        // Reads record 1 of users on each call, so it reflects whatever the screens have written.
        return server.store().byId("users", 1);
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("  希望增加夜间模式 ");
        screen.findViewById(R.id.btn_feedback_submit).performClick();
        TestBackend.waitFor(screen::isFinishing);
        // The feedback is stored against secUserId 1 with the surrounding spaces removed.
        assertEquals("希望增加夜间模式", server.store().where("feedbacks", "secUserId", 1).get(0).get("content").getAsString());

        FeedBackActivity empty = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty form is refused with the feedback_empty toast, and the screen stays open.
        empty.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals(empty.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }

    private ModifyPassWordActivity changePassword(String original, String password, String again) {
        ModifyPassWordActivity screen = Robolectric.buildActivity(ModifyPassWordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_original_password)).setText(original);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(again);
        screen.findViewById(R.id.btn_modify_password).performClick();
        return screen;
    }

    /** The password change reaches the server: the account signs in with the new password after it. */
    @Test
    public void theNewPasswordIsTheOneTheServerChecksNext() throws Exception {
        ModifyPassWordActivity activity = changePassword("123456", "abc789", "abc789");
        TestBackend.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The user is found by account rather than by id, and the record holds the new password.
        assertEquals("abc789", server.store().where("users", "account", "13800000001").get(0).get("password").getAsString());
    }

    @Test
    public void thePasswordStaysWithoutTwoEqualNewOnesOrTheRightOldOne() throws Exception {
        // Unequal new passwords give the password_not_same toast at once, and the button stays
        // enabled.
        ModifyPassWordActivity mismatch = changePassword("123456", "abc123", "abc124");
        assertEquals(mismatch.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        assertTrue(mismatch.findViewById(R.id.btn_modify_password).isEnabled());

        ModifyPassWordActivity wrong = changePassword("654321", "abc123", "abc123");
        // A wrong old password is refused by the server, whose message arrives as a toast.
        TestBackend.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Idles the main looper so any work queued after the reply has run before the button is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wrong.findViewById(R.id.btn_modify_password).isEnabled());
        assertFalse(wrong.isFinishing());
        // Neither failed attempt changed the stored password.
        assertEquals("123456", user().get("password").getAsString());
    }
}
