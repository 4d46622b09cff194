package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import com.lorsara.kServiceApp.App;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;


import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import db.SpUtils;
import storage.RetrofitManager;

/** Signs in against a fresh backend stand-in and keeps what the app keeps after sign-in. */
public final class EquipmentSession {

    private EquipmentSession() {
    }

    public static RetrofitManager dataManager() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
    }

    /**
     * Token as LoginPresenter stores it; "userid" as MainActivity stores it from the staff info.
     * The local store starts empty, as a database reopened for this test's app.
     */
    public static BackendServer signIn(String phone) throws Exception {
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        AppDatabase.destroyInstance();
        BackendServer server = TestBackend.fresh();
        List<Object> answer = new ArrayList<>();
        // the answer is handed to the main thread, which waitFor runs
        new LoginDataService(dataManager()).login(phone, "123456").subscribe(reply -> answer.add(reply.getData()));
        TestBackend.waitFor(() -> !answer.isEmpty());
        String token = answer.get(0).toString();
        SpUtils.getInstance().put("k-saas-token", token);
        SpUtils.getInstance().put("userid", (int) server.store().session(token).userId);
        return server;
    }

    /** The first list in the view tree (the shown tab's list). */
    public static RecyclerView firstList(View view) {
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

    /** The row view at this position, laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows the list's adapter holds (its empty view not counted). */
    public static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The page of this class whose "status" argument is the given one, among nested fragments too. */
    public static <T extends Fragment> T page(FragmentManager manager, Class<T> type, String status) {
        for (Fragment fragment : manager.getFragments()) {
            Bundle args = fragment.getArguments();
            if (type.isInstance(fragment) && args != null && status.equals(args.getString("status"))) {
                return type.cast(fragment);
            }
            T nested = fragment.isAdded() ? page(fragment.getChildFragmentManager(), type, status) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }
}
