/*
 * Runs DelayAuditPresenter with a real DelayAuditService over the signed-in session's data
 * manager. The Screen class records callbacks that the test polls. Refusing the delay the first
 * time succeeds and changes the stored work item; sending the same refusal again gets the server's
 * error text through showMessage.
 */
package presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;
import com.lorsara.kServiceApp.feature.modle.service.DelayAuditService;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.worksheet.DelayAudit;
import io.reactivex.subjects.BehaviorSubject;

/** The delay audit's presenter through its service against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DelayAuditPresenterTest {

    /** Records what the presenter tells the screen. */
    static class Screen implements DelayAudit.View2 {
        /**
         * Both fields are written by the presenter's callbacks and polled by waitFor; message
         * stays null until showMessage runs.
         */
        boolean succeeded;
        String message;
        public void showDelaySuccess() { succeeded = true; }
        public void showMessage(String msg) { message = msg; }
        /**
         * A BehaviorSubject that never emits means the lifecycle binding never ends the request
         * early.
         */
        public <T> LifecycleTransformer<T> bindLifecycle() { return RxLifecycle.bind(BehaviorSubject.create()); }
        public LifecycleTransformer bindToLifecycle() { return bindLifecycle(); }
        public Context getContext2() { return RuntimeEnvironment.getApplication(); }
    }

    @Test
    public void refusingADelayOnceAndOnlyOnce() throws Exception {
        TestSession.signIn();
        DelayAuditPresenter presenter = new DelayAuditPresenter(new DelayAuditService(TestSession.dataManager()));
        Screen screen = new Screen();
        presenter.attachView(screen);

        presenter.delayAudit("7008", new DelayAuditBody(2, "时间太长"));
        TestBackend.waitFor(() -> screen.succeeded);
        // After the first refusal, work item 7008 has showState 15.
        assertEquals(15, TestSession.record("wasTasks", 7008).get("showState").getAsInt());

        // The identical second call finds no pending delay, so it ends in showMessage instead of
        // success.
        presenter.delayAudit("7008", new DelayAuditBody(2, "时间太长"));
        TestBackend.waitFor(() -> screen.message != null);
        assertEquals("该工单没有待审核的延期申请", screen.message);
    }
}
