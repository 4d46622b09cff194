/*
 * Drives WorkItemDataPresenter2 through WorkItemDataService against the signed-in session. @Before
 * attaches a view that appends both results and error messages to one list. The test sends one
 * filtered request and reads the first callback as the page, so an error there fails with a
 * ClassCastException on the cast.
 */
package workitem.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.contract.WorkItemDataContract;
import io.reactivex.Observable;

/** The work-item list presenter through its service (the app's RetrofitManager) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkItemDataPresenter2Test {

    /**
     * Written by both view callbacks; the test reads index 0 once waitFor sees it non-empty.
     */
    private final List<Object> shown = new ArrayList<>();
    private WorkItemDataPresenter2 presenter;

    @Before
    public void attach() throws Exception {
        TestSession.signIn();
        presenter = new WorkItemDataPresenter2(new WorkItemDataService(TestSession.dataManager()));
        presenter.attachView(new WorkItemDataContract.WorkItemDataView() {
            public void showWorkItemData(WorkItemDataEntity entity) {
                shown.add(entity);
            }

            public void showError(String message) {
                shown.add(message);
            }

            public <T> LifecycleTransformer<T> bindLifecycle() {
                // Observable.never keeps the lifecycle from ending the request.
                return RxLifecycle.bind(Observable.never());
            }

            public LifecycleTransformer bindToLifecycle() {
                return bindLifecycle();
            }

            public Context getContext2() {
                return RuntimeEnvironment.getApplication();
            }
        });
    }

    @Test
    public void theFilterEntriesOfTheDialogNarrowTheRequestedPage() throws Exception {
        HashMap<String, String> filter = new HashMap<>();
        // The filter holds the entries a filter dialog would supply, and "type" repeats the list
        // type passed as the first argument.
        filter.put("type", "todo");
        filter.put("regular", "每周");
        filter.put("mediatype", "0");
        // Page 0 with size 10 is large enough that every match fits on the first page.
        presenter.requestWorkItemData("todo", 0, 10, filter);
        TestBackend.waitFor(() -> !shown.isEmpty());

        WorkItemDataEntity page = (WorkItemDataEntity) shown.get(0);
        // The filter narrows the result to two records, in the order checked.
        assertEquals(2, page.getTotalRecords());
        assertEquals("报事响应时效检查", page.getEntities().get(0).getName());
        assertEquals("消防通道巡查", page.getEntities().get(1).getName());
    }
}
