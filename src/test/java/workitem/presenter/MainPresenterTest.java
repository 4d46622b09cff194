/*
 * Builds MainPresenter with the app's DataManager and Gson and attaches a View2 made with a
 * dynamic proxy. The proxy flattens showMenus into strings, headers in brackets and entries by
 * name, and records any other view call as its name and arguments. An unexpected call such as an
 * error therefore appears in the list and breaks the equality check.
 */
package workitem.presenter;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lorsara.kServiceApp.App;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;
import com.trello.rxlifecycle2.RxLifecycle;

import app.contract.MainContract;
import backend.BackendServer;
import component.AppComponent;
import io.reactivex.Observable;

/** MainPresenter with its real service: the server's menu rows become headers with their entries. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void entriesGoUnderTheirHeaderByLevelAndPathAndHeadersWithoutEntriesAreDropped() throws Exception {
        // The test starts from fresh server state, and the token is later taken from that server's
        // store.
        BackendServer server = TestBackend.fresh();
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        MainPresenter presenter = new MainPresenter(new MainDataService(app.getDataManager()), app.getGson());
        List<String> shown = new ArrayList<>();
        // The proxy handles calls by method name, and every other method returns null.
        presenter.attachView((MainContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MainContract.View2.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "bindLifecycle":
                            // Observable.never keeps the lifecycle binding from ever completing
                            // the request.
                            return RxLifecycle.bind(Observable.never());
                        case "getContext2":
                            return RuntimeEnvironment.getApplication();
                        case "showMenus":
                            for (MenuEntity entry : (List<MenuEntity>) args[0]) {
                                // A header row is shown by its header text, any other row by the
                                // name of its entry.
                                shown.add(entry.isHeader ? "[" + entry.header + "]" : entry.t.getName());
                            }
                            return null;
                        default:
                            shown.add(method.getName() + ":" + Arrays.toString(args));
                            return null;
                    }
                }));

        // 维修工程师 (13800000002) is granted no entry under 品质管理 and 客户服务, which the server still sends
        presenter.loadMenus(server.store().tokenFor(2, 1003));
        // Any recorded call ends the wait, and showMenus adds all its rows in one call.
        TestBackend.waitFor(() -> !shown.isEmpty());
        // Only headers that still have entries appear, each followed by its entries.
        assertEquals(Arrays.asList("[工单服务]", "待办工单", "工单调度", "抢工单",
                "[设备管理]", "设备任务", "设备通知", "设备统计",
                "[常用工具]", "草稿箱"), shown);
    }
}
