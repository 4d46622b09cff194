/*
 * Loads one url into a WebView and shows a progress bar while a page loads. The bar's title is the
 * "title" extra or, when that is empty, each title the page reports. Back walks the WebView's
 * history before closing, and onDestroy detaches and destroys the view.
 */
package com.lorsara.kServiceApp.feature.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;

import app.ui.TitleBarUtils;

import util.StringUtils;

/**
 * 网页展示（用户协议、隐私政策、附件等）. Extras: "url" the page to load, "title" the fixed title;
 * without a title the page's own title is shown.
 */
public class BaseWebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private WebView webview;
    private ProgressBar pbWebBase;

    private String title;

    /**
     * Puts only the url, so screens opened this way take their title from the page.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webview = findViewById(R.id.webview);
        pbWebBase = findViewById(R.id.pb_web_base);
        TitleBarUtils.enableBackNavigation(this);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (StringUtils.isNotEmpty(title)) {
            TitleBarUtils.setCenterText(this, title);
        }
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Matches the 0 to 100 range that onProgressChanged reports, so a full load fills the bar.
        pbWebBase.setMax(100);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Checked on every title the page reports, so a fixed title is never overwritten;
                // with no fixed title, each new page renames the bar.
                if (StringUtils.isEmpty(title)) {
                    TitleBarUtils.setCenterText(BaseWebViewActivity.this, pageTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbWebBase.setProgress(newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at each page start, including pages reached by links, and hidden when that
                // page finishes.
                pbWebBase.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbWebBase.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // An empty or missing url loads nothing and leaves a blank page.
        if (StringUtils.isNotEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    /**
     * Back steps through the page history first, then closes the screen.
     */
    @Override
    public void onBackPressedSupport() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            // Cleared so that the back handler's null check treats a destroyed view as gone.
            webview = null;
        }
        super.onDestroy();
    }
}
