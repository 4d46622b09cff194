/*
 * Drives the app's start-up under Robolectric against the test backend. startAndSignIn walks from
 * the welcome screen through the clause dialog and login to the home screen. menuTexts lays out
 * the home menu and reads its rows, and openEntry taps a named row and returns the screen it
 * starts. Other test classes reuse these static helpers. The tests cover the home menu after
 * sign-in, a draft upload after keeping the offered position, the login screen's failure messages,
 * and taps on the home header before the staff data has loaded.
 */
package com.lorsara.kServiceApp.feature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.upload_file.DraftsUploadManager;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.TaskCenterActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.TaskIndexActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDetailActivityTest;

import app.dialog.ClauseDialog;
import backend.BackendServer;

/** The start: WelcomeActivity (clause, permissions) -> LoginActivity -> MainActivity with the server's menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs the start as a user does, against the running backend stand-in: agrees to the clause (its
     * texts checked), grants the permissions, signs in, keeps the position when the switch is offered,
     * and returns the home screen once its staff header and menu have loaded.
     */
    public static MainActivity startAndSignIn(String account, String password) throws Exception {
        // Grants the permissions up front, so the welcome screen finds them already given and
        // moves on to the login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The clause dialog is shown while the welcome screen is set up, so it is the latest
        // dialog.
        ClauseDialog clause = (ClauseDialog) ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私政策", ((TextView) clause.findViewById(R.id.title)).getText().toString());
        assertEquals("不同意", clause.getLeftButton().getText().toString());
        assertEquals("同意", clause.getRightButton().getText().toString());
        clause.getRightButton().performClick();
        // Advances the main looper by 1.5 seconds so delayed work posted after agreeing, including
        // the start of the login screen, has run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent toLogin = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Builds the login screen from the intent the welcome screen sent, as the system would.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes only after the backend answers, so this polls instead of idling the
        // looper once.
        TestBackend.waitFor(login::isFinishing);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        // the first sign-in of an account with two positions offers the switch: the user sees the
        // positions and keeps this one
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Waits until the menu has rows and the position switch fragment is shown listing exactly
        // two positions.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0 && main.getSupportFragmentManager().findFragmentByTag("") != null
                && ((RecyclerView) main.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.rv_position)).getAdapter().getItemCount() == 2);
        // Cancel keeps the current position. The looper is then idled so the dialog's dismissal
        // runs before the screen is handed back.
        main.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The texts of the home menu as shown: "[header]" rows and entry names. */
    public static List<String> menuTexts(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // A RecyclerView lays out no children until measured. A fixed width with unbounded height
        // makes it bind every row, so getChildCount covers the whole menu.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            // Header rows carry a title view and are bracketed. Entry rows have no title view and
            // are read from their name view.
            texts.add(title != null ? "[" + title.getText() + "]" : ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return texts;
    }

    @Test
    public void fromWelcomeThroughSignInToTheHomeMenu() throws Exception {
        TestBackend.fresh();
        MainActivity main = startAndSignIn("13800000001", "123456");

        assertEquals("张伟", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("客服主管", ((TextView) main.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("阳光花园", ((TextView) main.findViewById(R.id.textView_title)).getText().toString());
        // Expects the server's menu order, each header followed by its entries. For example, index
        // 0 is the first header and index 1 its first entry.
        assertEquals(Arrays.asList("[品质管理]", "工作项", "专项任务", "服务检查", "我的发布",
                "[工单服务]", "待办工单", "工单调度", "项目式工单", "客诉工单", "抢工单",
                "[客户服务]", "客户回访", "满意度调查", "客户标签", "分销推广",
                "[设备管理]", "设备任务", "设备通知", "设备统计",
                "[常用工具]", "草稿箱"), menuTexts(main));
    }

    /** Taps the home menu entry of that name and returns the screen it opens. */
    public static <T extends Activity> T openEntry(MainActivity main, String name, Class<T> screen) throws Exception {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // The index in the shown texts matches the child position because menuTexts laid out every
        // row. A name that is not shown gives -1, and getChildAt then returns no row to click.
        int entry = menuTexts(main).indexOf(name);
        list.getChildAt(entry).performClick();
        // The entry may start its screen only after an asynchronous step, so this polls with peek,
        // which leaves the intent in place for TestSession.started.
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return TestSession.started(main, screen);
    }

    @Test
    public void keepingTheOfferedPositionStoresItsProjectAndStartsTheDraftUploader() throws Exception {
        // a freshly started app: its own local store, no drafts loaded, no uploader bound
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        AppDatabase.destroyInstance();
        UploadService.getInstance(RuntimeEnvironment.getApplication()).stop();
        Field uploader = DraftsUploadManager.class.getDeclaredField("httpHelper");
        uploader.setAccessible(true);
        uploader.set(null, null);
        BackendServer server = TestBackend.fresh();
        MainActivity main = startAndSignIn("13800000001", "123456");

        TaskIndexActivity index = openEntry(main, "设备任务", TaskIndexActivity.class);
        index.findViewById(R.id.rl_task_list_to_do).performClick();
        TaskCenterActivity center = TestSession.started(index, TaskCenterActivity.class);
        RecyclerView tasks = TestSession.firstList(center.getWindow().getDecorView());
        TestBackend.waitFor(() -> TestSession.rows(tasks).size() == 10);
        TestSession.row(tasks, 0).performClick();
        // The task page url carries the kept position's project, showing the project was stored at
        // sign-in.
        assertTrue(shadowOf(center).getNextStartedActivity().getStringExtra("url").contains("&projectID=301"));

        // Saves a draft for work item 103 through its detail screen. Uploading it from the drafts
        // list must then change that item's showState in the backend's store, which the last line
        // waits for.
        WorkItemDetailActivity item = WorkItemDetailActivityTest.open(103, "todo", 1101);
        TestSession.write(item, R.id.itwd_media, "东门值守正常");
        WorkItemDetailActivityTest.saveDraft(item);
        DraftsActivity drafts = openEntry(main, "草稿箱", DraftsActivity.class);
        TestSession.clickRow(drafts.findViewById(R.id.mRecyclerView), 0, R.id.button_uploading);
        TestBackend.waitFor(() -> server.store().byId("qcsWorkItems", 103).get("showState").getAsInt() == 2);
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsTheServersMessageAndStays() throws Exception {
        TestBackend.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_password);
        account.setText("13800000001");
        password.setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        // The message arrives as a toast after the network round trip, so this polls for it.
        TestBackend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        password.setText("");
        Thread.sleep(1100); // the login button takes one click a second
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(() -> "请输入账号和密码".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure may leave the login screen or start another.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void tappingTheTitleOrTheNameBeforeTheStaffHasLoadedDoesNothingAndTheHomeStillLoads() throws Exception {
        BackendServer server = TestBackend.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(login::isFinishing);
        ActivityController<MainActivity> home;
        // the stand-in answers under its store's lock: while it is held, the staff info cannot arrive
        synchronized (server.store()) {
            // Sets up MainActivity while the lock is held, so its staff request is still
            // unanswered when both taps land.
            home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
            home.get().findViewById(R.id.textView_title).performClick();
            ShadowLooper.idleMainLooper(); // the home's buttons take the next tap once the looper has run
            home.get().findViewById(R.id.tv_name).performClick();
        }
        MainActivity main = home.get();
        // Once the lock is released the staff info arrives and the name fills in, yet neither
        // earlier tap may have started a screen.
        TestBackend.waitFor(() -> "张伟".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));
        assertNull(shadowOf(main).getNextStartedActivity());
        home.pause().stop().destroy(); // stops the header's animation timer
    }
}
