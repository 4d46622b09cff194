/*
 * Hosts a WebView that loads the URL from the launching intent's "url" extra, shows load progress
 * and the page title, and lets page JavaScript open a share dialog. initData wires the title bar
 * and the ShareDialog, then configureWebView sets up settings, clients and the download listener
 * and starts the load. When the page calls share with JSON, the text is parsed into GoodsInfo, the
 * goods image is fetched as a bitmap on the main thread, and the dialog is filled and shown.
 * onResume dismisses a dialog still showing, and onActivityResult forwards results to UMShareAPI.
 */
package com.lorsara.kServiceApp.feature.view.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.umeng.socialize.UMShareAPI;

import app.dialog.ShareDialog;

import app.ui.TitleBarUtils;

import model.GoodsInfo;

public class ShareWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    private boolean loaded = false;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    /**
     * While this stays empty, titles reported by onReceivedTitle replace the title bar text; any
     * other value keeps the bar unchanged.
     */
    private String titleOverride = "";
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread; share()
     * posts to it because JavaScript interface calls arrive on a WebView background thread.
     */
    Handler mainHandler = new Handler(Looper.myLooper());
    private boolean resumed = false;
    /**
     * Created once in initData, filled and shown by share(), dismissed in onResume.
     */
    private ShareDialog dialog;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonTitleBar ctt = findViewById(R.id.title_bar);
        // Without the title bar view, initData returns before the dialog and the WebView are set
        // up, so no page is loaded.
        if (ctt == null) {
            return;
        }
        // Title bar actions 1 and 2 both go through onBackClick, so they step back through WebView
        // history before closing the screen.
        ctt.setListener((v, action, extra) -> {
            if (action == 2 || action == 1) {
                onBackClick();
            }
        });
        dialog = new ShareDialog(this);
        dialog.init(this, this);
        WebSettings mWebSettings = webview.getSettings();
        configureWebView(mWebSettings, getIntent().getStringExtra("url"));
    }
    private void configureWebView(WebSettings mWebSettings, String url) {

        // Appends ";kService" to the stock user agent, so every request the page makes carries it.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString()+";kService");

        // Exposes this activity's @JavascriptInterface methods, here share, to page scripts as the
        // global object kServiceApp.
        webview.addJavascriptInterface(this, "kServiceApp");

        // onProgressChanged reports 0 to 100, matching this maximum.
        pbWebBase.setMax(100);
        pbWebBase.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.red_not_enabled));

        //是否缓存
        if (Build.VERSION.SDK_INT > 19) {
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        //是否要自动加载图片
        if (Build.VERSION.SDK_INT >= 19) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        if(Build.VERSION.SDK_INT >=11){
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if(Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebSettings.setJavaScriptEnabled(true);
        // Scripts may open windows; onCreateWindow below routes every such request into this same
        // WebView.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);

        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setSavePassword(true);
        mWebSettings.setDomStorageEnabled(true);

        webview.setSaveEnabled(true);
        webview.setKeepScreenOn(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(titleOverride.equals("")) {
                    TitleBarUtils.setCenterText(ShareWebViewActivity.this, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWebBase.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }


            // Instead of creating a new view, hands the existing WebView to the transport and
            // sends resultMsg, so the opened window's content loads in place of the current page.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(webview);
                resultMsg.sendToTarget();
                return true;
            }

        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns image loading back on when it was disabled for pre-19 devices, so images
                // appear after the text.
                if(!webview.getSettings().getLoadsImagesAutomatically()) {
                    webview.getSettings().setLoadsImagesAutomatically(true);
                }
                pbWebBase.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pbWebBase.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    try{
                        startActivity(intent);
                    }catch(Exception ignored){}
                    return true;
                }
                else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }catch(Exception ignored){}
                return true;
            }
        });
        // Downloads are not handled in-app; the file URL is handed to whatever app handles
        // ACTION_VIEW for it.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        webview.loadUrl(url);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", webview.getUrl());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, which needs it to deliver share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its parent before destroy() and then drops the reference.
        if (webview != null) {
            webview.removeAllViews();
            ((ViewGroup)webview.getParent()).removeView(webview);
            webview.setTag(null);
            webview.clearHistory();
            webview.destroy();
            webview = null;
        }
    }

    /**
     * Steps back through the page history first and closes the activity only when there is nothing
     * left to go back to.
     */
    public void onBackClick() {
        if ( webview.canGoBack()){
            webview.goBack();
        }else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A share dialog still open when the activity resumes, for example after returning from
        // another app, is closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called from the page's JavaScript with the share data as JSON.
     * @param shareUrl
     */
    @JavascriptInterface
    public void share(String shareUrl) {
        // Malformed JSON makes fromJson throw, and the outer catch drops the call. A JSON null
        // yields a null goods, which fails inside the posted task and is only printed.
        try {
            Gson gson = new Gson();
            GoodsInfo goods = gson.fromJson(shareUrl, GoodsInfo.class);
            // Glide and the dialog must be touched on the main thread, so the work is posted to
            // mainHandler.
            mainHandler.post(() -> {
                try {
                    Glide.with((Activity) mActivity)
                            .asBitmap()
                            .load(goods.getImageUrl())
                            .into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                    // The dialog is bound and shown only after the bitmap arrives,
                                    // so a failed image load shows no dialog.
                                    showBitmap((Bitmap) resource, transition);
                                }

                                public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    dialog.bindGoods(goods, resource);
                                    dialog.display();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception ignore){}
    }
}
