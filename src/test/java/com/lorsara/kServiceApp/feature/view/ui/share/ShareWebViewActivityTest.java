/*
 * Tests the share bridge of ShareWebViewActivity: share takes a goods JSON, the activity shows a
 * card dialog, and the card's buttons send share intents. The @Before writes a small PNG into the
 * cache so that imageUrl points at a real file. It then opens the activity on about:blank and
 * takes the object registered as the kServiceApp JavaScript interface. Tests call share on that
 * object directly, which is the entry the page reaches through the bridge.
 */
package com.lorsara.kServiceApp.feature.view.ui.share;

import static com.lorsara.kServiceApp.TestSession.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The mall page asks the app, through its JavaScript bridge, to share a goods card. */
@RunWith(RobolectricTestRunner.class)
public class ShareWebViewActivityTest {

    private File image;
    private ShareWebViewActivity activity;
    private ShareWebViewActivity page;

    /** The mall page open, with a goods image in the cache. */
    @Before
    public void openThePage() throws Exception {
        // The image sits in the app cache dir, where the card can read it by path.
        image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x8 bitmap compressed as PNG at quality 100 gives a small, non-empty image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareWebViewActivity.class)
                .putExtra("url", "about:blank");
        activity = Robolectric.buildActivity(ShareWebViewActivity.class, intent).setup().get();
        // The registered interface is the activity itself, so the cast holds and share runs on it.
        page = (ShareWebViewActivity) shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface("kServiceApp");
    }

    @Test
    public void thePagesShareCallShowsTheGoodsCard() throws Exception {

        // With both prices given, the special price (59) becomes the shown price and the regular
        // one (99) is struck through.
        page.share("{\"name\":\"有机大米5kg\",\"price\":\"99\",\"specialPrice\":\"59\",\"tags\":[\"包邮\"],"
                + "\"shareUrl\":\"https://mall.example/g/7\",\"imageUrl\":\"" + image.getPath() + "\"}");

        // dialogWith finds the shown dialog that holds the goods name.
        Dialog card = dialogWith(R.id.tv_share_good_name);
        assertEquals("有机大米5kg", ((TextView) card.findViewById(R.id.tv_share_good_name)).getText().toString());
        assertEquals("¥59", ((TextView) card.findViewById(R.id.tv_share_price)).getText().toString());
        TextView crossed = card.findViewById(R.id.tv_share_cross_line_price);
        assertEquals(View.VISIBLE, crossed.getVisibility());
        assertEquals("¥99", crossed.getText().toString());
        // Both images are set: the code image and the goods image read from imageUrl.
        assertNotNull(((ImageView) card.findViewById(R.id.image_er_code)).getDrawable());
        assertNotNull(((ImageView) card.findViewById(R.id.good_image)).getDrawable());

        // without a special price the regular one is the price and nothing is struck through
        page.share("{\"name\":\"土鸡蛋30枚\",\"price\":\"45\",\"shareUrl\":\"https://mall.example/g/8\","
                + "\"imageUrl\":\"" + image.getPath() + "\"}");
        // The second share reuses the same card, so its price changes in place, and the wait
        // covers that update.
        TestBackend.waitFor(() -> "¥45".equals(((TextView) card.findViewById(R.id.tv_share_price)).getText().toString()));
        assertEquals(View.GONE, crossed.getVisibility());
    }

    @Test
    public void goodsSharedToWechatGoAsALinkAndToMomentsAsTheCardsImage() throws Exception {
        // The id field is sent as well, but the shared text is only the name, a newline and
        // shareUrl.
        page.share("{\"id\":1,\"name\":\"有机大米5kg\",\"price\":\"99\",\"shareUrl\":\"https://mall.example/g/1\","
                + "\"imageUrl\":\"" + image.getPath() + "\"}");
        Dialog card = dialogWith(R.id.share_wechat);
        card.findViewById(R.id.share_wechat).performClick();
        // The first button sends ACTION_SEND text aimed at one fixed package.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, link.getAction());
        assertEquals("com.tencent.mm", link.getPackage());
        assertEquals("有机大米5kg\nhttps://mall.example/g/1", link.getStringExtra(Intent.EXTRA_TEXT));

        // The second button shares the card as an image instead of text.
        card.findViewById(R.id.share_wechat_circle).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", picture.getPackage());
        // EXTRA_STREAM holds a file Uri, whose path must be a non-empty file written under the
        // cache dir.
        File file = new File(((Uri) picture.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(file.getPath().startsWith(activity.getCacheDir().getPath()));
        assertTrue(file.length() > 0);
        // No toast means no error was reported along the way.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
