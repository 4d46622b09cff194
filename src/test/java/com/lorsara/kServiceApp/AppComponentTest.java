/*
 * Checks that App hands out one AppComponent and one RetrofitManager on every call. It also checks
 * that a service naming no base URL resolves its relative path against ApiUrls.apiHost, and that
 * the shared client's connect timeout is 30 seconds.
 */
package com.lorsara.kServiceApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.ApiUrls;
import component.AppComponent;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import storage.RetrofitManager;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    /** A service that names no base URL of its own. */
    interface Probe {
        @GET("maapi/probe")
        Call<ResponseBody> probe();
    }

    @Test
    public void oneComponentHandsOutOneRetrofitManagerConfiguredByApp() {
        App app = (App) RuntimeEnvironment.getApplication();

        AppComponent component = app.getAppComponent();
        assertSame(component, app.getAppComponent());
        RetrofitManager manager = component.getDataManager();
        assertSame(manager, app.getAppComponent().getDataManager());

        // request() only builds the OkHttp request from the annotation and the base URL; nothing
        // is sent. The expected result is apiHost, a slash, then "maapi/probe".
        String url = manager.createWithBuiltClient(Probe.class).probe().request().url().toString();
        assertEquals(ApiUrls.apiHost + "/maapi/probe", url);
        // 30_000 ms, that is 30 seconds.
        assertEquals(30_000, manager.getClient().connectTimeoutMillis());
    }
}
