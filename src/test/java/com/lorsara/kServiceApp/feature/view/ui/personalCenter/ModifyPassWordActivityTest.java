package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;

import backend.BackendServer;
import db.SpUtils;

/** The password change reaches the server: the account signs in with the new password after it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPassWordActivityTest {

    @Test
    public void theNewPasswordIsTheOneTheServerChecksNext() throws Exception {
        BackendServer server = TestBackend.fresh();
        SpUtils.getInstance().put("k-saas-token", server.store().tokenFor(1, 1001));
        SpUtils.getInstance().put("userid", 1);
        ModifyPassWordActivity activity = Robolectric.buildActivity(ModifyPassWordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_original_password)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_new_password)).setText("abc789");
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("abc789");
        activity.findViewById(R.id.btn_modify_password).performClick();

        TestBackend.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc789", server.store().where("users", "account", "13800000001").get(0).get("password").getAsString());
    }
}
