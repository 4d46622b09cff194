package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.InspectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.constants.ApiUrls;
import backend.BackendServer;
import db.SpUtils;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EquipmentTaskListsTest {

    /**
     * Builds and sets up the screen, finds its first list and waits until it shows exactly rows
     * rows; the check is equality, so a list that shows more rows never satisfies it.
     */
    private static RecyclerView open(Class<? extends Activity> screen, int rows) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = TestSession.firstList(activity.getWindow().getDecorView());
        TestBackend.waitFor(() -> TestSession.rows(list).size() == rows);
        return list;
    }

    /**
     * Casts every row to ItemBean, so this only suits lists of equipment tasks; the result's
     * toString gives the "[130, 131]" form the tests compare against.
     */
    private static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (Object row : TestSession.rows(list)) {
            ids.add(((ZaldaVelItemDataEntity.ItemBean) row).getId());
        }
        return ids;
    }

    @Test
    public void inspectionTodosPageInTensAndTheTabShowsTheTotal() throws Exception {
        TestSession.signIn();
        AppCompatActivity activity = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        RecyclerView list = TestSession.firstList(activity.getWindow().getDecorView());
        // The first page holds 10 rows while the tab badge (R.id.number) already shows the total
        // of 12.
        TestBackend.waitFor(() -> TestSession.rows(list).size() == 10);
        assertEquals("12", ((TextView) activity.findViewById(R.id.number)).getText().toString());
        InspectionFragment todo = TestSession.page(activity.getSupportFragmentManager(), InspectionFragment.class, "todo");

        // The second page brings the remaining 2 rows (10 + 2 = 12); the last of them, at index
        // 11, has id 112.
        todo.onLoadMoreData();
        TestBackend.waitFor(() -> TestSession.rows(list).size() == 12);
        assertEquals(112L, (long) ids(list).get(11));
        // a page past the end adds nothing and says so
        todo.onLoadMoreData();
        // The row count cannot show this case because it stays at 12, so the test waits for the
        // no-more toast instead.
        TestBackend.waitFor(() -> activity.getString(R.string.eaf_task_no_more).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, TestSession.rows(list).size());
    }

    /** Each module's screen asks for its own origin type (the presenters differ only in that). */
    @Test
    public void eachModuleListsTheTodosOfItsOwnKind() throws Exception {
        TestSession.signIn();
        // One sign-in serves all five screens; each open call builds a fresh activity and waits
        // for its 2 rows.
        assertEquals("[130, 131]", ids(open(AlarmActivity.class, 2)).toString());
        assertEquals("[116, 117]", ids(open(MeterReadingActivity.class, 2)).toString());
        assertEquals("[119, 120]", ids(open(MaintenanceActivity.class, 2)).toString());
        assertEquals("[123, 124]", ids(open(ReportMatterActivity.class, 2)).toString());
        assertEquals("[126, 127]", ids(open(RepairActivity.class, 2)).toString());
    }

    @Test
    public void auditAndDispatchCentresListTheSheetsUnderTheStaffsOrganisation() throws Exception {
        TestSession.signIn();
        // waiting for an audit: reported (7) or delay applied (8)
        assertEquals("[127, 134, 135]", ids(open(AuditCenterActivity.class, 3)).toString());
        // not dispatched yet
        assertEquals("[136, 137, 138]", ids(open(DispatchCenterActivity.class, 3)).toString());
    }

    @Test
    public void aTappedTaskOpensItsPageSignedInToTheIotPlatform() throws Exception {
        BackendServer server = TestSession.signIn();
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView list = TestSession.firstList(center.getWindow().getDecorView());
        // The task centre's first page shows 10 rows; the first row is the task with id 101.
        TestBackend.waitFor(() -> TestSession.rows(list).size() == 10);
        TestSession.row(list, 0).performClick();

        // The tap on row 0 starts EAFWebActivity from the centre, and the test takes that started
        // activity.
        EAFWebActivity page = TestSession.started(center, EAFWebActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // The page loads its URL asynchronously, so the test waits for any URL before comparing
        // the whole string.
        TestBackend.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The IoT token is read from the backend's first "eafIotAccounts" record, so the expected
        // URL follows whatever token the store holds.
        String iotToken = server.store().list("eafIotAccounts").get(0).getAsJsonObject().get("FTokenID").getAsString();
        // The whole URL is compared, so parameter order matters: origintype 1, the row's id 101,
        // the stored "k-saas-token", projectID 301, then FTokenID.
        assertEquals(ApiUrls.h5Host + "/index.html#/eaf/worksheet?origintype=1&id=101&token="
                + SpUtils.getInstance().getString("k-saas-token") + "&projectID=301&FTokenID=" + iotToken, shadowOf(web).getLastLoadedUrl());
    }
}
