/*
 * Runs EafWorkSheetSyncPresenter through ZaldaVelService, with a signed-in session against the
 * in-process BackendServer. The anonymous view turns each callback into a "kind:detail" string in
 * told, so the whole sequence of view calls compares as one list. The test asks for two sheets by
 * id and expects the server's refusal to arrive as a notice.
 */
package app.zaldavel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.workorder.ZaldaVelListContract;
import io.reactivex.subjects.PublishSubject;

/** The task centre's presenter through ZaldaVelService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EafWorkSheetSyncPresenterTest {

    /**
     * Appended on the main thread as the presenter calls the view; waitFor reads it between looper
     * runs.
     */
    private final List<String> told = new ArrayList<>();

    private final ZaldaVelListContract.View2<Object> view = new ZaldaVelListContract.View2<Object>() {
        @Override
        public void showWorkSheets(List<EafWorkSheet> sheets) {
            told.add("sheets:" + sheets.size());
        }

        @Override
        public void showNotice(String message) {
            told.add("notice:" + message);
        }

        @Override
        public void showEquipmentItem(ZaldaVelItemDataEntity data) {
            told.add("page:" + data.getEntities().size() + "/" + data.getTotalRecords());
        }

        @Override
        public void showMessage(String message) {
            told.add("message:" + message);
        }

        // Bound to a subject that never emits, so nothing the presenter binds to this lifecycle is
        // cut off during the test.
        @Override
        public LifecycleTransformer bindLifecycle() {
            return RxLifecycle.bind(PublishSubject.create());
        }

        @Override
        public LifecycleTransformer bindToLifecycle() {
            return bindLifecycle();
        }

        // The application context, so the presenter can reach resources without an activity.
        @Override
        public Context getContext2() {
            return RuntimeEnvironment.getApplication();
        }
    };

    /** Only a sheet still to do can be taken offline; the server's reason reaches the screen. */
    @Test
    public void aSheetNoLongerToDoIsNotDownloaded() throws Exception {
        // Starts a fresh server with new seed data, so earlier tests' changes to sheets do not
        // leak in.
        TestSession.signIn();
        EafWorkSheetSyncPresenter presenter = new EafWorkSheetSyncPresenter(new ZaldaVelService(TestSession.dataManager()));
        presenter.attachView(view);
        // Both ids in one comma-separated string.
        presenter.fetchEquipmentTasks("101,113");
        TestBackend.waitFor(() -> told.size() == 1);
        // This checks the view calls at the moment the first one arrives: it must be this notice
        // alone. Calls arriving after that moment are not checked.
        assertEquals("[notice:工单EAF-00113不是待处理状态，不能下载]", told.toString());
    }
}
