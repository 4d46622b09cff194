/*
 * Exercises the owner-history fragment by hosting it in a bare AppCompatActivity with a houseId
 * argument and tapping its section headers. The signed-in test checks several things: the first
 * tap on the work-sheet section fills its list with one row per record the backend store holds for
 * house 1001; a row opens DispatchDetailActivity with that record's id; later taps fold and unfold
 * the section; and the tag section fills its flow layout. The second test sets a token the server
 * refuses and checks that the survey section shows a toast and stays hidden.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import db.SpUtils;

/** The owner history as the detail screens embed it: OwnerHistoryPresenter through its service. */
@RunWith(RobolectricTestRunner.class)
public class OwnerHistoryDataFragmentTest {

    /**
     * Host of the most recent open call, kept in a field so the test can ask its shadow which
     * activity a row tap started.
     */
    private AppCompatActivity host;

    /**
     * A fresh host is built on every call, and commitNow adds the fragment into
     * android.R.id.content synchronously, so the returned view exists at once; houseId is the only
     * argument the fragment is given.
     */
    private View open(long houseId) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OwnerHistoryDataFragment fragment = new OwnerHistoryDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("houseId", houseId);
        fragment.setArguments(bundle);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** ButterKnife's click listener takes one click a frame. */
    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so the next tap in the same test
        // falls in a later frame and is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSectionLoadsOnItsFirstTapFoldsOnTheNextAndOpensARow() throws Exception {
        BackendServer server = TestSession.signIn();
        // The expected rows are read from the backend store itself, so the assertions follow
        // whatever data the server holds for house 1001.
        List<JsonObject> records = server.store().where("ownerWorksheets", "houseId", 1001);
        View root = open(1001);
        RecyclerView sheets = root.findViewById(R.id.rv_history_worksheet);

        tap(root.findViewById(R.id.rl_history_work_sheet));
        TestBackend.waitFor(() -> sheets.getVisibility() == View.VISIBLE);
        assertEquals(records.size(), sheets.getAdapter().getItemCount());
        // A fixed 1080x1920 measure and layout makes the RecyclerView bind its first view holders;
        // without it findViewHolderForAdapterPosition(0) has no holder to return.
        sheets.measure(0, 0);
        sheets.layout(0, 0, 1080, 1920);
        View first = sheets.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) first.findViewById(R.id.tv_item_first)).getText().toString()
                .endsWith(records.get(0).get("categoryName").getAsString()));
        tap(first);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DispatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(records.get(0).get("id").getAsInt(), detail.getIntExtra("id", 0));

        // The next two taps are asserted with no wait, so once the section has loaded, folding and
        // unfolding must take effect within tap itself.
        tap(root.findViewById(R.id.rl_history_work_sheet));
        assertEquals(View.GONE, sheets.getVisibility());
        tap(root.findViewById(R.id.rl_history_work_sheet));
        assertEquals(View.VISIBLE, sheets.getVisibility());

        TagFlowLayout tags = root.findViewById(R.id.tag_flow_layout);
        tap(root.findViewById(R.id.rl_tag));
        // The tag section counts as loaded when the flow layout has exactly one child per resident
        // tag the store holds for the house.
        TestBackend.waitFor(() -> tags.getChildCount() == server.store().where("ownerResidentTags", "houseId", 1001).size());
    }

    @Test
    public void aSectionTheServerRefusesStaysClosedAndTellsWhy() throws Exception {
        // Starts without a signed-in session and stores a token the server will not accept, so the
        // survey request is refused.
        TestBackend.fresh();
        SpUtils.getInstance().put("k-saas-token", "not-a-token");
        View root = open(1001);
        tap(root.findViewById(R.id.rl_history_survey));
        TestBackend.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the toast has arrived: a refused load leaves the section's list GONE
        // rather than opening it empty.
        assertEquals(View.GONE, root.findViewById(R.id.rv_history_survey).getVisibility());
    }
}
