package com.lorsara.kServiceApp.feature.view.ui.workItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.lorsara.kServiceApp.App;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import db.SpUtils;
import io.reactivex.Flowable;
import storage.RetrofitManager;

/** Sign-in on a fresh backend stand-in, and the few steps the area's screen tests share. */
public final class WorkItemScreens {

    private WorkItemScreens() {
    }

    /**
     * Signs in with the seeded account (position 客服主管, project 301) and keeps what the app keeps: the token
     * as LoginPresenter stores it, the project and user ids as MainActivity stores them, and the permission
     * rows in Room as MainActivity.showJurisdiction saves them.
     */
    public static RetrofitManager signIn() throws Exception {
        TestBackend.fresh();
        RetrofitManager manager = ((App) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
        SpUtils.getInstance().put("k-saas-token", await(new LoginDataService(manager).login("13800000001", "123456")).toString());
        SpUtils.getInstance().put("propertyprojectid", 301);
        SpUtils.getInstance().put("userid", 1);
        List<JurisdictionEntity> rows = await(new MainDataService(manager).getJurisdiction(Collections.singletonMap("pid", (Object) 0)));
        boolean[] saved = {false};
        AppDatabaseUtils.getInstance().insertJurisdiction(rows, AppDatabase.getDatabase(RuntimeEnvironment.getApplication()),
                new JurisdictionView.ActionCallbacks() {
                    public void onConfirm() {
                    }

                    public void onCancel() {
                        saved[0] = true;
                    }

                    public void onDismiss() {
                    }
                });
        TestBackend.waitFor(() -> saved[0]);
        return manager;
    }

    private static <T> T await(Flowable<InfoResponse<T>> call) throws Exception {
        List<InfoResponse<T>> answers = new ArrayList<>();
        call.subscribe(answers::add);
        TestBackend.waitFor(() -> !answers.isEmpty());
        return answers.get(0).getData();
    }

    /** The screen the activity started last, opened with the intent it was started with. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A list's row, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String content(Activity activity, int id) {
        return ((ItemAllTextView) activity.findViewById(id)).getContent();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The pictures a media widget shows. */
    public static int pictures(Activity activity, int id) {
        GridView grid = activity.findViewById(id).findViewById(R.id.gv_photo);
        return grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null ? grid.getAdapter().getCount() : 0;
    }

    /** Types into the text box of a describe widget. */
    public static void write(Activity activity, int widget, String text) {
        ((EditText) activity.findViewById(widget).findViewById(R.id.editeText_content)).setText(text);
    }

    /** Taps a media widget's add button and hands back a photo as the picker does. */
    public static void attachPhoto(Activity activity, View add) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        add.performClick();
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_path", photo.getPath()));
    }
}
