/*
 * Checks that ItemAllTextView, built from an attribute set rather than inflated XML, lays out its
 * label, tints it with the colour attribute and shows the hint whenever no real content is set.
 * The test then sets a value, reads it back and clears it with null to confirm the row returns to
 * its default state and gray text.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormRowsTest {

    /**
     * A fresh activity is built for each test instance, because JUnit creates one instance per
     * test method; it gives the row a themed context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A form row reads its label, placeholder and colour from the layout's custom attributes. */
    @Test
    public void textRowReadsItsAttributesAndFallsBackToThePlaceholder() {
        // The attributes are given as strings, as a layout file would give them; "#FF0000"
        // resolves to the Color.RED that the label colour is checked against.
        ItemAllTextView row = new ItemAllTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleTag, "要求完成时间")
                .addAttribute(R.attr.hintText, "暂无")
                .addAttribute(R.attr.textColorAll, "#FF0000")
                .build());
        LinearLayout tag = row.findViewById(R.id.linearLayout_tag);
        TextView content = row.findViewById(R.id.textView_content);
        // a label longer than four characters is stacked four characters a line
        assertEquals("要求完成", ((TextView) tag.getChildAt(1)).getText());
        // The six-character label gives one line of four characters and one of two; child 0 of the
        // tag layout is not inspected.
        assertEquals("时间", ((TextView) tag.getChildAt(2)).getText());
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.textView_tag)).getCurrentTextColor());
        assertTrue(row.isContentDefault());
        assertEquals("暂无", content.getText());

        row.setContent("2019-05-01");
        assertFalse(row.isContentDefault());
        assertEquals("2019-05-01", row.getContent());
        // Null clears the content rather than being stored, so the default flag and the gray
        // colour both come back.
        row.setContent(null);
        assertTrue(row.isContentDefault());
        assertEquals(activity.getResources().getColor(R.color.common_gray), content.getCurrentTextColor());
    }
}
