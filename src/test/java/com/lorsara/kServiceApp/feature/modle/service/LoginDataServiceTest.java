/*
 * Signs in through LoginDataService, built on the app's own data manager, against a fresh test
 * backend. It checks both the token path and the failure path. signIn subscribes with a
 * ResponseSubscriber wrapping a LoadingSubscriber that records either the token or the failure
 * message, then waits for that single entry.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.App;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;

import backend.BackendServer;

/** The sign-in call through LoginDataService, the app's RetrofitManager and the response layer. */
@RunWith(RobolectricTestRunner.class)
public class LoginDataServiceTest {

    /**
     * Returns the single outcome of one login call, as "token:" plus the token or "fail:" plus the
     * error message.
     */
    private static List<String> signIn(LoginDataService service, String password) throws Exception {
        List<String> heard = new ArrayList<>();
        service.login("13800000001", password).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>() {
            @Override
            public void onSuccess(Object token) {
                heard.add("token:" + token);
            }

            @Override
            public void onFail(NetError error) {
                heard.add("fail:" + error.getMessage());
            }
        }));
        // The call answers asynchronously, so this polls until one outcome is recorded.
        TestBackend.waitFor(() -> !heard.isEmpty());
        return heard;
    }

    @Test
    public void theRightPasswordGivesTheTokenAWrongOneTheServersMessage() throws Exception {
        BackendServer server = TestBackend.fresh();
        LoginDataService service = new LoginDataService(((App) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager());

        List<String> right = signIn(service, "123456");
        assertTrue(right.toString(), right.get(0).startsWith("token:"));
        String token = right.get(0).substring("token:".length());
        // Checks the returned token against the backend's session store, where it must belong to
        // employee 1001.
        assertEquals(1001, server.store().session(token).employeeId);

        // Expects a wrong password to reach onFail with the server's message instead of a token.
        assertEquals("[fail:账号或密码错误]", signIn(service, "1234567").toString());
    }
}
