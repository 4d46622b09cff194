/*
 * Drives the satisfaction-survey screens: approving a tag application, extending an expiring tag,
 * and appealing a low questionnaire score. Each action is checked on its detail screen and in the
 * list it came from. Like the published-task screen, this one nests fragment pages, and list finds
 * a tab by its data_key argument: '1,2' for tag messages, '3' for appeals. statuses reads a list's
 * status column as row texts each followed by '|', so startsWith checks the first rows in order.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey;

import static com.lorsara.kServiceApp.TestSession.column;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;

@RunWith(RobolectricTestRunner.class)
public class SatisfactionSurveyTest {

    private SatisfactionSurveyActivity activity;

    @Before
    public void open() throws Exception {
        TestSession.signIn();
        activity = Robolectric.buildActivity(SatisfactionSurveyActivity.class).setup().get();
    }

    /** The list of a tab: "1,2" tag messages, "3" questionnaire appeals. */
    RecyclerView list(String type) {
        for (Fragment outer : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : outer.getChildFragmentManager().getFragments()) {
                // A tab with no view yet is skipped, so list returns null until it is shown.
                if (inner.getView() != null && type.equals(inner.getArguments().getString("data_key"))) {
                    return inner.getView().findViewById(R.id.mRecyclerView);
                }
            }
        }
        return null;
    }

    String statuses(String type) {
        return column(list(type), R.id.tv_status);
    }

    /**
     * Reads a label's text, used here for buttons whose caption names the current action.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void agreeToATagApplication() throws Exception {
        // The tests rely on this order: row 0 awaits approval and row 1 is pending.
        TestBackend.waitFor(() -> statuses("1,2").startsWith("待审批|待处理|"));
        list("1,2").getChildAt(0).performClick();
        SatisfactionSurveyDetailActivity detail = started(activity, SatisfactionSurveyDetailActivity.class);
        // The button bar appears once the detail has loaded.
        TestBackend.waitFor(() -> detail.findViewById(R.id.rl_btn).getVisibility() == View.VISIBLE);
        assertEquals("同意", text(detail, R.id.btn_save));
        // itwd_media takes the opinion text sent with the action.
        write(detail, R.id.itwd_media, "业主资料核实无误");
        detail.findViewById(R.id.btn_save).performClick();

        // the detail reloads without the buttons and with the approval in its schedule; the list follows
        TestBackend.waitFor(() -> detail.findViewById(R.id.rl_btn).getVisibility() == View.GONE);
        // After the reload the schedule list holds the one approval.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Row 0 now reads agreed, and row 1 is unchanged.
        TestBackend.waitFor(() -> statuses("1,2").startsWith("同意|待处理|"));
    }

    @Test
    public void extendAnExpiringTag() throws Exception {
        TestBackend.waitFor(() -> statuses("1,2").startsWith("待审批|待处理|"));
        list("1,2").getChildAt(1).performClick();
        SatisfactionSurveyDetailActivity detail = started(activity, SatisfactionSurveyDetailActivity.class);
        // Row 1's commit button is labelled for the extension, and that label marks the detail as
        // loaded.
        TestBackend.waitFor(() -> "延期".equals(text(detail, R.id.btn_commit)) && detail.findViewById(R.id.rl_btn).getVisibility() == View.VISIBLE);
        write(detail, R.id.itwd_media, "欠费已补缴一半");
        detail.findViewById(R.id.btn_commit).performClick();
        // After the extension row 1 is under approval, and row 0 is unchanged.
        TestBackend.waitFor(() -> statuses("1,2").startsWith("待审批|审批中|"));
    }

    @Test
    public void appealALowQuestionnaireScore() throws Exception {
        TestBackend.waitFor(() -> list("3") != null);
        ((ViewPager) list("3").getParent().getParent()).setCurrentItem(1);
        TestBackend.waitFor(() -> statuses("3").equals("待处理|不同意|"));
        list("3").getChildAt(0).performClick();
        SatisfactionSurveyAppealDetailActivity detail = started(activity, SatisfactionSurveyAppealDetailActivity.class);
        // The commit button reading the appeal label marks the detail as loaded.
        TestBackend.waitFor(() -> "申诉".equals(text(detail, R.id.btn_commit)));
        // The owner line carries the survey item and its score.
        assertEquals("对保洁不满意：58分", text(detail, R.id.tv_owner_name));
        write(detail, R.id.itwd_media, "当日保洁已按标准完成");
        detail.findViewById(R.id.btn_commit).performClick();

        // waiting for approval again: the screen offers agree / disagree, the list shows it pending
        TestBackend.waitFor(() -> "不同意".equals(text(detail, R.id.btn_commit)));
        TestBackend.waitFor(() -> statuses("3").startsWith("待审批|"));
    }
}
