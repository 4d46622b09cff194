/*
 * Files a standard suggestion and checks that it appears in the record list. The flow picks a
 * standard by expanding the standards tree and confirming the standard's page, attaches a photo
 * and writes a description. pickFrontDeskStandard is public and static so that other forms can
 * reuse the same tree walk. It expects the tree screen to be the next activity that the given form
 * started.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import static com.lorsara.kServiceApp.TestSession.attachPhoto;
import static com.lorsara.kServiceApp.TestSession.content;
import static com.lorsara.kServiceApp.TestSession.pictures;
import static com.lorsara.kServiceApp.TestSession.row;
import static com.lorsara.kServiceApp.TestSession.started;
import static com.lorsara.kServiceApp.TestSession.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A standard suggestion (标准建议): its standard picked from the standards tree, a photo, the record list. */
@RunWith(RobolectricTestRunner.class)
public class CheckStandardTest {

    /** In the standards tree the form opened: 客服类 > 前台接待 > 前台仪容仪表, confirmed on its page. */
    public static void pickFrontDeskStandard(Activity form) throws Exception {
        // started returns the tree screen that the form launched when its field was tapped.
        RelateCheckStandardActivity relate = started(form, RelateCheckStandardActivity.class);
        // The tree fragment is attached after setup, so the wait comes before its view is read.
        TestBackend.waitFor(() -> relate.getSupportFragmentManager().getFragments().size() > 0);
        RecyclerView tree = relate.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        TestBackend.waitFor(() -> tree.getAdapter().getItemCount() == 2); // 客服类: 前台接待, 报事处理
        // Tapping row 0's node icon expands it, inserting its two children after it; the count
        // goes from 2 to 4, and row 1 becomes the first child.
        row(tree, 0).findViewById(R.id.ivNode).performClick();
        TestBackend.waitFor(() -> tree.getAdapter().getItemCount() == 4);
        // Tapping the name, not the icon, opens that standard's page.
        row(tree, 1).findViewById(R.id.tvName).performClick(); // 前台接待 > 前台仪容仪表

        CheckStandardActivity standard = started(relate, CheckStandardActivity.class);
        // The page loads asynchronously; the wait needs both the category and the standard's two
        // pictures before confirming.
        TestBackend.waitFor(() -> "前台仪容仪表".equals(content(standard, R.id.itv_category))
                && pictures(standard, R.id.ipv_standard) == 2);
        standard.findViewById(R.id.btn_confirm).performClick();
        // Confirming closes the page synchronously and returns the pick to the form.
        assertTrue(standard.isFinishing());
    }

    @Test
    public void aSuggestionOnAPickedStandardIsSubmittedWithItsPhotoAndListedInTheRecords() throws Exception {
        TestSession.signIn();
        CheckStandardUpActivity suggestion = Robolectric.buildActivity(CheckStandardUpActivity.class).setup().get();
        // Tapping the kind field is what opens the standards tree.
        suggestion.findViewById(R.id.itv_kind).performClick();
        pickFrontDeskStandard(suggestion);
        assertEquals("前台仪容仪表", content(suggestion, R.id.itv_kind));

        suggestion.findViewById(R.id.btn_commit_confirm).performClick();
        // A commit without media is refused with a toast, and the form stays open.
        assertEquals("上传媒体文件", ShadowToast.getTextOfLatestToast());
        GridView media = suggestion.findViewById(R.id.ipuv_mideo).findViewById(R.id.gv_photo);
        // attachPhoto is given the grid's first cell, built through the adapter's getView, as the
        // view to tap.
        attachPhoto(suggestion, media.getAdapter().getView(0, null, media));
        write(suggestion, R.id.itwd_des, "工牌应佩戴在左胸");
        Thread.sleep(1100); // the button takes one tap a second
        suggestion.findViewById(R.id.btn_commit_confirm).performClick();
        // The commit asks for confirmation; button_right sends the suggestion.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        TestBackend.waitFor(suggestion::isFinishing);

        RecyclerView records = Robolectric.buildActivity(CheckStandardUpRecordActivity.class).setup().get().findViewById(R.id.recyclerview);
        // Checking the view type of row 0 waits past any placeholder row until data rows have
        // loaded.
        TestBackend.waitFor(() -> records.getAdapter().getItemViewType(0) == 1 && records.getAdapter().getItemCount() == 2);
        assertEquals("工牌应佩戴在左胸", ((ItemAllTextView) row(records, 0).findViewById(R.id.itv_upload_des)).getContent());
    }
}
