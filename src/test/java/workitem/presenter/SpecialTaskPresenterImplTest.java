/*
 * Drives SpecialTaskPresenterImpl through SpecialTaskFragmentDataService against the signed-in
 * session. @Before attaches a view that writes both list results and error messages into one
 * shared list. load() clears that list, makes one request, waits for the first callback and casts
 * it. An error string in first place therefore fails with a ClassCastException instead of passing
 * quietly.
 */
package workitem.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskFragmentDataService;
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

import app.contract.AssignListContract;
import io.reactivex.Observable;

/** The special-task list presenter through its service (the app's RetrofitManager) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTaskPresenterImplTest {

    /**
     * Shared by the view callbacks and load(), and cleared before each request so that index 0 is
     * always the latest answer.
     */
    private final List<Object> shown = new ArrayList<>();
    private SpecialTaskPresenterImpl presenter;

    @Before
    public void attach() throws Exception {
        TestSession.signIn();
        presenter = new SpecialTaskPresenterImpl(new SpecialTaskFragmentDataService(TestSession.dataManager()));
        presenter.attachView(new AssignListContract.AssignListView() {
            public void showAssignList(WorkItemDataEntity entity) {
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

    private WorkItemDataEntity load(String type, int pageIndex, int pageSize, HashMap filter) throws Exception {
        shown.clear();
        // The second argument is passed as the fixed string "3" for every request.
        presenter.loadAssignList(type, "3", pageIndex, pageSize, filter);
        TestBackend.waitFor(() -> !shown.isEmpty());
        // The cast throws if the first callback was showError.
        return (WorkItemDataEntity) shown.get(0);
    }

    @Test
    public void theTodoListComesPageByPage() throws Exception {
        // Page indexes start at 0. With a page size of 2, the first page holds two of the three
        // records, in the order checked.
        WorkItemDataEntity first = load("todo", 0, 2, new HashMap());
        assertEquals(3, first.getTotalRecords());
        assertEquals("消防通道专项检查", first.getEntities().get(0).getName());
        assertEquals("电梯困人演练", first.getEntities().get(1).getName());
        WorkItemDataEntity second = load("todo", 1, 2, new HashMap());
        // Page 1 holds the remaining one record, since 3 − 2 = 1.
        assertEquals(1, second.getEntities().size());
        assertEquals("垃圾房清洁专项", second.getEntities().get(0).getName());
    }
}
