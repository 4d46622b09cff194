/*
 * Opens BaseWebViewActivity with a url extra and a title extra and checks it through Robolectric's
 * ShadowWebView. The url must be loaded, and the title bar must keep the title extra even when the
 * page reports its own. Back first steps back through the web history and finishes the screen only
 * when there is none.
 */
package com.lorsara.kServiceApp.feature.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** A document page as the privacy-clause dialog opens it (url and title). */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewActivityTest {

    @Test
    public void thePageLoadsUnderItsTitleAndBackStepsThroughItsHistoryFirst() {
        String url = "file:///android_asset/h5/user_agreement.html";
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                        .putExtra("url", url).putExtra("title", "K服务用户协议")).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // Feeds a page title through the chrome client as a loaded page would. The bar must still
        // show the title from the extra.
        shadow.getWebChromeClient().onReceivedTitle(web, "user_agreement");
        assertEquals("K服务用户协议",
                ((CommonTitleBar) page.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());

        // With history present, back calls goBack once on the WebView and the activity stays open.
        shadow.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With no history left, the same back press finishes the activity.
        shadow.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
