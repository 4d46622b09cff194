/*
 * Shared helpers for the app's Robolectric tests. signIn first resets the local database and the
 * upload service and starts a fresh server. It then logs in, stores the token and ids in SpUtils,
 * and saves the permission rows, keeping the server in a static field that record and records
 * read. The other helpers drive and inspect screens. Most wait through TestBackend.waitFor,
 * running the main looper until an answer, dialog, row or clickable view appears, and fail after
 * thirty seconds.
 */
package com.lorsara.kServiceApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import db.SpUtils;
import io.reactivex.Flowable;
import storage.RetrofitManager;

/** Sign-in on a fresh backend stand-in, and the steps on screens that the tests share. */
public final class TestSession {

    /**
     * Set by each signIn; record and records throw NullPointerException if no sign-in has run.
     */
    private static BackendServer server;

    private TestSession() {
    }

    public static RetrofitManager dataManager() {
        // Fetched on each call from the component, which hands out one shared RetrofitManager.
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
    }

    /**
     * Signs in on a fresh backend stand-in as 13800000001 (first position: 张伟, 客服主管, project 301)
     * and keeps what the app keeps: the token as LoginPresenter stores it, the project and user ids
     * as MainActivity stores them, and the permission rows in Room as MainActivity.showJurisdiction
     * saves them. The local store and the drafts loaded for upload start empty, as in an app freshly
     * started for this test.
     */
    public static BackendServer signIn() throws Exception {
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Getting the database first ensures an instance exists when it is dropped. The save below
        // calls getDatabase again and so works on one made after this reset.
        AppDatabase.destroyInstance();
        UploadService.getInstance(RuntimeEnvironment.getApplication()).stop();
        // The fresh server comes before the login, so the token and permission rows come from new
        // seed data.
        server = TestBackend.fresh();
        // The login answer's data is stored, through toString, under the key the app reads the
        // token from.
        SpUtils.getInstance().put("k-saas-token", await(new LoginDataService(dataManager()).login("13800000001", "123456")).toString());
        // Project 301 and user 1 match the first position of the seeded account.
        SpUtils.getInstance().put("propertyprojectid", 301);
        SpUtils.getInstance().put("userid", 1);
        // The value is cast to Object so that singletonMap is typed Map<String, Object> as
        // getJurisdiction takes it.
        List<JurisdictionEntity> rows = await(new MainDataService(dataManager()).getJurisdiction(Collections.singletonMap("pid", (Object) 0)));
        // A one-element array, because the anonymous callback may capture only effectively final
        // locals yet must flip the flag.
        boolean[] saved = {false};
        AppDatabaseUtils.getInstance().insertJurisdiction(rows, AppDatabase.getDatabase(RuntimeEnvironment.getApplication()),
                new JurisdictionView.ActionCallbacks() {
                    public void onConfirm() {
                    }

                    // Only this callback sets the flag, and sign-in waits for it as the sign that
                    // the save has finished.
                    public void onCancel() {
                        saved[0] = true;
                    }

                    public void onDismiss() {
                    }
                });
        TestBackend.waitFor(() -> saved[0]);
        return server;
    }

    /** The data of a service's answer (the services hand it to the main thread). */
    public static <T> T await(Flowable<InfoResponse<T>> request) throws Exception {
        List<T> got = new ArrayList<>();
        // With only an onNext consumer, an error signal goes to RxJavaPlugins as
        // OnErrorNotImplementedException; a stream that never emits makes waitFor fail after
        // thirty seconds.
        request.subscribe(answer -> got.add(answer.getData()));
        TestBackend.waitFor(() -> !got.isEmpty());
        // Only the first answer is returned, and it may be null when the answer carried no data.
        return got.get(0);
    }

    /** Runs a query of the local store off the main thread (Room refuses the main thread). */
    public static <T> T db(Callable<T> query) throws Exception {
        // A new single thread for each query, shut down once it finishes. get() rethrows a failing
        // query wrapped in ExecutionException.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(query).get();
        } finally {
            thread.shutdown();
        }
    }

    /** A record the backend stand-in of the last sign-in holds now. */
    public static JsonObject record(String list, long id) {
        // Reads the server of the last signIn as it is now, so changes the app has sent since
        // sign-in are visible.
        return server.store().byId(list, id);
    }

    public static List<JsonObject> records(String list, String field, long value) {
        return server.store().where(list, field, value);
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen the activity started last, opened with the intent it was started with. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the last start was for any other screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the screen with that intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The dialog shown last, once it holds a view of that id. */
    public static Dialog dialogWith(int viewId) throws Exception {
        // Waits until the latest dialog exists, is showing and already holds the view, since
        // dialogs may be built after an answer arrives.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The view of a list's row, laid out tall enough to hold every row; null while there is none. */
    public static View row(RecyclerView list, int position) {
        // 1080 px wide and exactly 20000 px tall, so the list lays out every row that fits in
        // 20000 px. A position below that still gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Null when the position is not laid out, for example while the adapter has no row there
        // yet.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the row, or the view of that id in it, once shown (an empty list's row takes no taps). */
    public static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        // A one-element array, so the lambda can hand the found view out of the wait.
        View[] target = {null};
        TestBackend.waitFor(() -> {
            View row = row(list, position);
            // View.NO_ID means the row itself is tapped; otherwise the view of that id inside the
            // row.
            target[0] = row == null || viewId == View.NO_ID ? row : row.findViewById(viewId);
            // The wait ends only once the target has a click listener, so a row that is shown but
            // has no listener yet keeps the loop going.
            return target[0] != null && target[0].hasOnClickListeners();
        });
        target[0].performClick();
    }

    /** The rows the list's adapter holds (its empty view not counted). */
    public static List<?> rows(RecyclerView list) {
        // Throws ClassCastException for a list whose adapter is not a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** One text view of each row shown, as "a|b|". */
    public static String column(RecyclerView rows, int id) {
        StringBuilder text = new StringBuilder();
        // Only rows currently attached as children count, and a null list gives "". A row lacking
        // the view adds a bare "|", so two rows where only the second has "B" give "|B|".
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView cell = rows.getChildAt(i).findViewById(id);
            text.append(cell == null ? "" : cell.getText()).append('|');
        }
        return text.toString();
    }

    /** The row shown whose text view of that id reads the text, or null. */
    public static View rowWith(RecyclerView rows, int id, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView cell = rows.getChildAt(i).findViewById(id);
            // contentEquals compares with the shown CharSequence, spans included, without
            // converting it to a String first.
            if (cell != null && text.contentEquals(cell.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The first list in the view tree (the shown tab's list). */
    public static RecyclerView firstList(View view) {
        // Depth-first in child order, so the first list met in the tree wins.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Shows the page of the pager and returns its list: the page's own or that of its first tab. */
    public static RecyclerView list(FragmentActivity activity, int page, int listId) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager's adapter may be set only after an answer arrives.
        TestBackend.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(page);
        // A condition that always holds makes waitFor idle the main looper once, so the page
        // switch takes effect.
        TestBackend.waitFor(() -> true);
        Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
        List<Fragment> tabs = shown.getChildFragmentManager().getFragments();
        // If the shown page holds child fragments, the list comes from the first of them; a page
        // without a view yet throws NullPointerException.
        return (tabs.isEmpty() ? shown : tabs.get(0)).getView().findViewById(listId);
    }

    /** The page of this class whose "status" argument is the given one, among nested fragments too. */
    public static <T extends Fragment> T page(FragmentManager manager, Class<T> type, String status) {
        for (Fragment fragment : manager.getFragments()) {
            Bundle args = fragment.getArguments();
            // Fragments without arguments are skipped, and the status must match exactly.
            if (type.isInstance(fragment) && args != null && status.equals(args.getString("status"))) {
                return type.cast(fragment);
            }
            // Only added fragments are searched in turn, depth-first, so the match nearest the top
            // in manager order is returned.
            T nested = fragment.isAdded() ? page(fragment.getChildFragmentManager(), type, status) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** The content of a form row. */
    public static String content(Activity activity, int id) {
        // Throws ClassCastException if the id is not a form row view.
        return ((ItemAllTextView) activity.findViewById(id)).getContent();
    }

    public static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The pictures a media widget shows. */
    public static int pictures(Activity activity, int id) {
        GridView grid = activity.findViewById(id).findViewById(R.id.gv_photo);
        // Zero while the grid is hidden or has no adapter yet; otherwise the adapter's item count.
        return grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null ? grid.getAdapter().getCount() : 0;
    }

    /** Types into the text box of a describe widget. */
    public static void write(Activity activity, int widget, String text) {
        ((EditText) activity.findViewById(widget).findViewById(R.id.editeText_content)).setText(text);
    }

    /** Taps a media widget's add button and hands back a photo as the picker does. */
    public static void attachPhoto(Activity activity, View add) throws Exception {
        // Granted up front, so no permission request along the click path stops the picker from
        // being started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        add.performClick();
        // Waits until the click has started an activity for result; the result below answers that
        // request.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Three bytes, not a real image: only the file's path is handed back.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Answers the pending request with RESULT_OK and the file's path under "photo_path",
        // delivered to the activity's onActivityResult.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_path", photo.getPath()));
    }
}
