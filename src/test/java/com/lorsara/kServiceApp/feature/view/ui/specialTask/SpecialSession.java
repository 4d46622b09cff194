package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.lorsara.kServiceApp.App;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;

import db.SpUtils;
import io.reactivex.Flowable;
import storage.RetrofitManager;

/** Shared by the tests of special tasks, published tasks, customer visits and tags, and surveys. */
public final class SpecialSession {

    private SpecialSession() {
    }

    /**
     * Signs in on a fresh backend stand-in as 13800000001 (first position: 张伟, project 301) and keeps
     * what the app keeps: the token (LoginPresenter), the ids (MainActivity) and the permission rows
     * in Room (MainActivity.showJurisdiction).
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

    /** The data of a service's answer (the services hand it to the main thread). */
    public static <T> T await(Flowable<InfoResponse<T>> request) throws Exception {
        List<T> got = new ArrayList<>();
        request.subscribe(answer -> got.add(answer.getData()));
        TestBackend.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** One text view of each row shown, as "a|b|". */
    public static String column(RecyclerView rows, int id) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView cell = rows.getChildAt(i).findViewById(id);
            text.append(cell == null ? "" : cell.getText()).append('|');
        }
        return text.toString();
    }

    /** The screen the activity started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
