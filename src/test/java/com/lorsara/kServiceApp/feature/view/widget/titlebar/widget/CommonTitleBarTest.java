/*
 * Exercises CommonTitleBar as MeterReadingActivity sets it up. The centre custom view holds two
 * tab frames, and their text colour tracks the ViewPager whether the tab or the pager moves.
 * Orange marks the selected tab. The right text starts EAFWebActivity, and the bar's first child
 * finishes the screen.
 */
package com.lorsara.kServiceApp.feature.view.widget.titlebar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.EAFWebActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.MeterReadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class CommonTitleBarTest {

    /** The meter-reading screen: right text opens the monthly report, tabs switch pages, back leaves. */
    @Test
    public void titleBarReportsItsActionsAndItsTabsFollowThePager() throws Exception {
        TestSession.signIn();
        MeterReadingActivity activity = Robolectric.buildActivity(MeterReadingActivity.class).setup().get();
        CommonTitleBar titleBar = activity.findViewById(R.id.title_bar);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The tab container is looked up inside the bar's centre custom view, not through the
        // activity.
        ViewGroup tabs = titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        // each tab sits in the frame its count badge wraps it in
        TextView manual = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        TextView intelligent = (TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0);
        int orange = activity.getResources().getColor(R.color.common_orange);
        // Exactly two tabs are present, the second labelled "intelligent"; the manual tab at index
        // 0 starts out selected.
        assertEquals(2, tabs.getChildCount());
        assertEquals(activity.getString(R.string.eaf_meter_reading_intelligent), intelligent.getText());
        assertEquals(orange, manual.getCurrentTextColor());

        intelligent.performClick();
        // Idling the looper lets the pager change and its listener run before the page and colour
        // are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(orange, intelligent.getCurrentTextColor());
        // In the other direction, moving the pager in code recolours the tabs at once, and the tab
        // that was previously orange loses that colour.
        pager.setCurrentItem(0);
        assertEquals(orange, manual.getCurrentTextColor());
        assertFalse(orange == intelligent.getCurrentTextColor());

        assertEquals(activity.getString(R.string.eaf_meter_reading_monthly_report), titleBar.getRightTextView().getText());
        titleBar.getRightTextView().performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(EAFWebActivity.class.getName(), report.getComponent().getClassName());

        assertFalse(activity.isFinishing());
        ((ViewGroup) titleBar).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
