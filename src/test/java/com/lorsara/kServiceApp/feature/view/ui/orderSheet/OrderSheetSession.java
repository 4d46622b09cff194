package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.App;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import db.SpUtils;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;
import storage.RetrofitManager;

/** Steps the work order tests share. */
public final class OrderSheetSession {

    private static BackendServer server;

    private OrderSheetSession() {
    }

    /**
     * Signs in against a fresh backend stand-in as the app does: the token LoginPresenter stores,
     * and the permission rows MainActivity keeps in the local database (the screens read them there).
     */
    public static void signIn(String phone) throws Exception {
        server = TestBackend.fresh();
        App app = (App) RuntimeEnvironment.getApplication();
        RetrofitManager manager = app.getAppComponent().getDataManager();
        SpUtils.getInstance().put("k-saas-token", get(new LoginDataService(manager).login(phone, "123456")).toString());
        List<JurisdictionEntity> rows = get(manager.createService(Api.class).getJurisdiction(Collections.singletonMap("pid", 0)));
        Thread store = new Thread(() -> AppDatabase.getDatabase(app).jurisdictionDao().insertAll(rows));
        store.start();
        store.join();
    }

    /** A record the backend stand-in holds now. */
    public static JsonObject record(String list, long id) {
        return server.store().byId(list, id);
    }

    public static List<JsonObject> records(String list, String field, long value) {
        return server.store().where(list, field, value);
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The data of a service's answer (the services hand their results to the main thread). */
    private static <T> T get(Flowable<InfoResponse<T>> answer) throws Exception {
        TestSubscriber<InfoResponse<T>> subscriber = answer.test();
        TestBackend.waitFor(() -> subscriber.valueCount() > 0);
        return subscriber.values().get(0).getData();
    }

    /** The dialog shown last, once it holds a view of that id. */
    public static Dialog dialogWith(int viewId) throws Exception {
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Shows the page of the pager and returns its list: the page's own or that of its first tab. */
    public static RecyclerView list(FragmentActivity activity, int page, int listId) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TestBackend.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(page);
        TestBackend.waitFor(() -> true);
        Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
        List<Fragment> tabs = shown.getChildFragmentManager().getFragments();
        return (tabs.isEmpty() ? shown : tabs.get(0)).getView().findViewById(listId);
    }

    /** Taps the row, or the view of that id in it, once shown (an empty list's row takes no taps). */
    public static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        View[] target = {null};
        TestBackend.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            target[0] = row == null ? null : viewId == View.NO_ID ? row.itemView : row.itemView.findViewById(viewId);
            return target[0] != null && target[0].hasOnClickListeners();
        });
        target[0].performClick();
    }
}
