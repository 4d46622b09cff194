/*
 * Tab page that shows one web page. initView reads the "url" argument, sets up the WebView and
 * then loads the page. A chrome client shows the load progress in the bar and hides the bar when
 * loading is done. A view client keeps http and https links inside the same WebView. onDestroy
 * detaches and destroys the WebView.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorsara.arms.base.BaseFragment;
import com.lorsara.kServiceApp.R;

import log.Logger;

/**
 * 功 能: EAF H5页面 inside a tab (智能巡检 / 智能抄表). Loads the "url" argument in a WebView and shows
 * the loading progress above it.
 */
public class EAFWebFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pb_web_base)
    ProgressBar progressBar;

    /**
     * Empty until initView replaces it with the "url" argument.
     */
    private String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eaf_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments must be supplied with a "url" entry before the view is built.
        url = getArguments().getString("url");
        Logger.e("eaf-url : " + url);
        // Settings and clients are applied before loadUrl so the first page already loads with
        // them.
        initWebView();
        webview.loadUrl(url);
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // Appends ";kService" to the default user agent so the pages can tell they run inside this
        // app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + "kService");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode makes the page lay out at its own width and
        // then fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, so each visit shows current data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: progress 40 makes the bar visible and sets it to 40, and progress 100
                // hides it; the next page load shows it again.
                if (newProgress < 100) {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links stay in this page's WebView
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                // Returning true always means the WebView itself never follows a link; links that
                // are not http or https are not loaded anywhere.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The WebView is removed from its parent before destroy() so no view still refers to
            // it.
            ViewGroup parent = (ViewGroup) webview.getParent();
            if (parent != null) {
                parent.removeView(webview);
            }
            webview.destroy();
            // Drops the reference to the destroyed WebView.
            webview = null;
        }
    }
}
