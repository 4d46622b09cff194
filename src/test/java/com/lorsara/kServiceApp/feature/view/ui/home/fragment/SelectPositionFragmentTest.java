/*
 * Tests switching position on the home screen. A token for user 1 in position 1001 and an account
 * number are stored before MainActivity starts. The first home screen then shows a dialog fragment
 * tagged "" with two positions. Picking the second position and confirming replaces the stored
 * token with the one for position 1002, and the home screen shows that position's name and menu.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.feature.view.StartTest;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;

import app.constants.AppKeys;
import backend.BackendServer;
import db.SpUtils;

/** Switching position on the home screen: the chosen account's token is stored and the home screen follows it. */
@RunWith(RobolectricTestRunner.class)
public class SelectPositionFragmentTest {

    /**
     * Returns null until the dialog fragment tagged "" exists and has a view, so the wait below
     * can poll it safely.
     */
    private static RecyclerView positions(MainActivity main) {
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("");
        return dialog == null || dialog.getView() == null ? null : (RecyclerView) dialog.getView().findViewById(R.id.rv_position);
    }

    @Test
    public void choosingTheOtherPositionStoresItsTokenAndTheHomeScreenFollows() throws Exception {
        BackendServer server = TestBackend.fresh();
        // The session is set up by hand instead of through a sign-in, so the token belongs to a
        // chosen position.
        SpUtils.getInstance().put("k-saas-token", server.store().tokenFor(1, 1001));
        SpUtils.getInstance().put(AppKeys.userAccountKey, "13800000001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // the first home screen of an account with two positions offers the switch
        TestBackend.waitFor(() -> positions(main) != null && positions(main).getChildCount() == 2);
        RecyclerView list = positions(main);
        assertEquals("品质经理", ((TextView) list.getChildAt(1).findViewById(R.id.textView_position)).getText().toString());
        list.getChildAt(1).performClick();
        // The sure button lives in the same dialog fragment; the chosen row is confirmed there.
        main.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.btn_sure).performClick();

        // Checked right after the tap, without a wait: the new token is already stored by then.
        assertEquals(server.store().tokenFor(1, 1002), SpUtils.getInstance().getString("k-saas-token"));
        TestBackend.waitFor(() -> "品质经理".equals(((TextView) main.findViewById(R.id.tv_position)).getText().toString()));
        // Bracketed entries are the menu's section headers; the items under them belong to the new
        // position.
        assertEquals(Arrays.asList("[品质管理]", "工作项", "专项任务", "服务检查", "我的发布", "[常用工具]", "草稿箱"),
                StartTest.menuTexts(main));
        home.pause().stop().destroy(); // stops the header's animation timer
    }
}
