/*
 * Checks that MultipleTextViewGroup.setTextViews replaces the children left by an earlier call
 * instead of appending to them, so a reused list row shows only its new tags. It then measures and
 * lays out the group at a width that forces wrapping.
 */
package com.lorsara.lib_ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultipleTextViewGroupTest {

    /** A reused list row shows the tags of its new item only, wrapped onto a new line when too wide. */
    @Test
    public void tagsOfAReusedRowAreReplacedAndWrap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleTextViewGroup tags = new MultipleTextViewGroup(activity);
        tags.setTextViews(Arrays.asList("紧急", "投诉"));
        tags.setTextViews(Arrays.asList("报修", "公共区域维修", "二次上门"));
        // Setting two tags and then three leaves three children, the first of which is the new
        // list's first tag.
        assertEquals(3, tags.getChildCount());
        assertEquals("报修", ((TextView) tags.getChildAt(0)).getText());

        // An unconstrained pass gives each tag its natural width.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tags.measure(unspecified, unspecified);
        // room for the widest tag only: one tag a line
        int width = tags.getChildAt(1).getMeasuredWidth() + 1;
        tags.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified);
        tags.layout(0, 0, width, tags.getMeasuredHeight());
        View last = tags.getChildAt(2);
        assertEquals(0, last.getLeft());
        // The third tag starts a new row at left 0, strictly below the second tag, so there is a
        // gap between rows; the group's measured height takes in that row.
        assertTrue(last.getTop() > tags.getChildAt(1).getBottom());
        assertTrue(tags.getMeasuredHeight() >= last.getBottom());
    }
}
