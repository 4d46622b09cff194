/*
 * Hosts a web page in a WebView that loads only after an asynchronous login succeeds. initData
 * reads the target url from the launching intent, configures the WebView and then posts a JSON
 * login request. The OkHttp callback appends the returned token to url and hands control to the
 * main-thread handler, which either loads the page or shows an error and closes. The page calls
 * back through the JavaScript bridge named kServiceApp (close, submitWorkSheetResult). File inputs
 * pass through a chain that runs in order: onShowFileChooser stores the callback, permissions are
 * requested, a photo-source dialog opens, onItemClick starts the camera or gallery, and
 * onActivityResult answers the stored callback.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.utils.PermissionUtils;
import com.lorsara.arms.utils.ResponseErrorListenerImpl;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.EafWorkSheetDB;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetDataDbListener;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.WorkSheetCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ThirdPartlyEAFEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.constants.HostSetting;
import app.util.PictureSelectorHelper;
import app.ui.TitleBarUtils;
import app.photo.PhotoDialogCancelListener;
import app.photo.PhotoSourceDialog;
import log.Logger;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功 能: EAF H5页面
 */
public class EAFWebActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, CommonTitleBar.TitleBarListener {
    /**
     * Empty means the title bar follows the page's own title (see onReceivedTitle); any other
     * value stops that update.
     */
    private String pageTitle = "";
    /**
     * Starts as the intent extra and gets the login token appended directly, so the intent value
     * must end exactly where the token belongs; e.g. a value ending in "tid=" with token "abc"
     * becomes one ending in "tid=abc".
     */
    private String url = "";
    /**
     * Handler message codes: one loads the token-bearing url, the other reports a failed login and
     * closes the screen.
     */
    public final static int MSG_LOAD_URL = 200;
    public static final int MSG_LOGIN_FAILED = 201;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pb_web_base)
    ProgressBar progressBar;
    /**
     * Pending answer for the page's file input, kept from onShowFileChooser until a file Uri or
     * null is delivered to it.
     */
    private ValueCallback filePathCallback;
    /**
     * Built lazily on the first file-chooser request and reused by later ones.
     */
    private RxErrorHandler errorHandler;
    private RxPermissions rxPermissions;
    private PhotoSourceDialog pickerDialog;
    /**
     * Passed to the picture selector as the prior selection and replaced by every activity result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Launcher; the url extra is the page address before the login token is appended to it.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, EAFWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId2() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener(this);
        url = getIntent().getStringExtra("url");
        Logger.e("eaf-url received");
        // WebView setup has to finish before login starts, because the login callback can trigger
        // a page load.
        initSwipeBack();
        // The page is not loaded here; it loads only after the login callback sends MSG_LOAD_URL.
        login();

    }

    private void initSwipeBack() {
        WebSettings webSettings = webview.getSettings();
        String ua = webSettings.getUserAgentString();
        // Remote debugging of page content is switched on only when the app is a debuggable build.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Pages see the default user agent followed by ";kService".
        webSettings.setUserAgentString(ua + ";" + "kService");
        // Exposes this activity's @JavascriptInterface methods to page scripts as the global
        // object kServiceApp.
        webview.addJavascriptInterface(this, "kServiceApp");
        // The cache is cleared and, above KitKat, bypassed, so every load fetches content from the
        // network.
        webview.clearCache(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // Before KitKat, images are held back while the page loads and are switched on in
        // onPageFinished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true);
        webview.setSaveEnabled(true);
        webview.setKeepScreenOn(true);
        // The chrome client drives the title, the progress bar, file inputs and new-window
        // requests.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (pageTitle.equals("")) {
                    TitleBarUtils.setCenterText(EAFWebActivity.this, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar is shown and updated; 100 hides it, so each new load shows it
                // again from its first progress report.
                if (newProgress < 100) {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes over the request, so the stored callback must later receive
                // a result or null.
                EAFWebActivity.this.filePathCallback = filePathCallback;
                requestStoragePermissions();
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // New-window requests are routed into this same WebView, so the opened page
                // replaces the current one instead of appearing in a separate view.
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
                // Pairs with the pre-KitKat image setting: images are enabled once the page has
                // finished loading.
                if (!webview.getSettings().getLoadsImagesAutomatically()) {
                    webview.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https pages stay in this WebView; any other scheme goes to an external
                // app through ACTION_VIEW and is not loaded here.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;
                }
                return true;
            }
        });

        // Downloads are not handled in the app; the download url is opened with ACTION_VIEW so
        // another app can take it.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClicked(View v, int position, String title) {
        // Title-bar positions 1 and 2 both go through navigateBack, which steps back in page
        // history before closing.
        if (position == 2 || position == 1) {
            navigateBack();
        }
    }

    /**
     * Posts the login fields as one JSON object to the address resolved by HostSetting.of,
     * asynchronously. The callback runs on an OkHttp worker thread, so it never touches views and
     * reports only through sendHandlerMessage.
     */
    private void login() {
        OkHttpClient client = new OkHttpClient();
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("FUserName", "demo_user");
        loginMap.put("FAction", "Web");
        loginMap.put("FVersion", "1.0.0");
        loginMap.put("FPassword", "YOUR_PASSWORD");
        loginMap.put("TerminalType", "pc");
        Gson gson = new Gson();
        String loginJson = gson.toJson(loginMap);
        RequestBody body = RequestBody.create(json, loginJson);
        Request loginRequest = new Request.Builder()
                .post(body)
                .url(HostSetting.of("http://203.0.113.8:8080/checklogin"))
                .build();
        client.newCall(loginRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure and every unusable response below end the same way:
                // MSG_LOGIN_FAILED shows an error and closes the screen.
                sendHandlerMessage(MSG_LOGIN_FAILED);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    // The response body can be read only once; result holds its whole text.
                    String result = response.body().string();
                    Logger.e("loginThirdPartlyEAF result received");
                    if (!TextUtils.isEmpty(result)) {
                        ThirdPartlyEAFEntity entity = gson.fromJson(result, ThirdPartlyEAFEntity.class);
                        // Success needs both Result 200 and a non-null FObject; anything else,
                        // like an empty or null body, counts as a failed login.
                        if (entity.Result == 200 && entity.FObject != null) {
                            String fTokenID = entity.FObject.FTokenID;
                            // url is written on the worker thread before the message is sent, so
                            // the handler reads the value with the token already in it.
                            url += fTokenID;
                            Logger.e("eaf-url : token appended");

                            sendHandlerMessage(MSG_LOAD_URL);
                        } else {
                            sendHandlerMessage(MSG_LOGIN_FAILED);
                        }
                    } else {
                        sendHandlerMessage(MSG_LOGIN_FAILED);
                    }
                } else {
                    sendHandlerMessage(MSG_LOGIN_FAILED);
                }
            }
        });
    }

    /**
     * The activity is constructed on the main thread, so this handler runs its messages on the UI
     * thread; after login it is the only code that touches the WebView.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_URL:
                    // onDestroy nulls webview, so a login result that arrives after the screen has
                    // closed is dropped.
                    if (webview != null) {
                        webview.loadUrl(url);
                    }
                    break;
                case MSG_LOGIN_FAILED:
                    // Shows an error toast and closes the screen; there is no retry.
                    ToastUtils.show("获取物联信息错误！");
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the address of the page currently shown, which includes the appended token.
        outState.putString("url", webview.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy, then nulled so later handler
        // messages skip it.
        if (webview != null) {
            webview.removeAllViews();
            ViewGroup webViewParent = (ViewGroup) webview.getParent();
            webViewParent.removeView(webview);
            webview.setTag(null);
            webview.clearHistory();
            webview.destroy();
            webview = null;
        }

    }

    @Override
    public void navigateBack() {
        // Back walks the page history first; the activity finishes only when there is nothing left
        // to go back to.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Called from page script as kServiceApp.close(); posts a RefreshEvent tagged eaf_task_refresh
     * to its subscribers, then closes the screen.
     */
    @JavascriptInterface
    public void close() {
        EventBus.getDefault().post(new RefreshEvent("eaf_task_refresh"));
        finish();
    }

    /**
     * Called from page script with a JSON worksheet result; bridge calls arrive on a WebView
     * background thread, not the UI thread. Only state 2 has an effect: the local worksheet with
     * that id is deleted, tied to this activity's lifecycle, and both the success and failure
     * callbacks do nothing. Other states are ignored.
     */
    @JavascriptInterface
    public void submitWorkSheetResult(String result) {
        WorkSheetCompleteResult worksheet = new Gson().fromJson(result, WorkSheetCompleteResult.class);
        if (worksheet.getWorksheetState() == 2) {
            EafWorkSheetDB.getInstance(AppDatabase.getDatabase(this))
                    .deleteWorksheet(worksheet.getWorksheetId(), new EafWorkSheetDataDbListener.SqlControlListener() {
                        @Override
                        public void controlSuccess(Object o) {

                        }

                        @Override
                        public void controlFail(Throwable throwable) {

                        }
                    }, bindToLifecycle());
        }
    }

    /**
     * Runs a script on the UI thread by posting it to the handler with no delay. On KitKat and
     * later it is evaluated and its result discarded; earlier versions load it as a url, so there
     * it must be a javascript: url. Empty input is ignored.
     */
    private void runJavascript(final String js) {
        if (TextUtils.isEmpty(js)) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ValueCallback<String> resultCallback = new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    };
                    webview.evaluateJavascript(js, resultCallback);
                } else {
                    webview.loadUrl(js);
                }
            }
        }, 0);
    }

    /**
     * Wraps a code in a Message for the main-thread handler; it can be called from any thread,
     * which is how the login callback reaches the UI.
     */
    private void sendHandlerMessage(int msg) {
        Message message = new Message();
        message.what = msg;
        handler.sendMessage(message);
    }

    /**
     * Asks for storage, camera and audio together. A grant opens the photo-source dialog, while a
     * refusal or a permanent denial shows a toast and answers the pending file input with null.
     */
    private void requestStoragePermissions() {
        // The permission helper and the error handler are created once and reused on later chooser
        // requests.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        if (errorHandler == null) {
            errorHandler = RxErrorHandler.builder().with(mActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
        }
        PermissionUtils.requestPermissions(new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                showPickerDialog();
            }

            @Override
            public void onFailure(List<String> permissionsNeverAskAgain) {
                ToastUtils.show(getResources().getString(R.string.failure_obtain_permission));
                cancelFileChooser();
            }

            @Override
            public void onDenied(List<String> permissionsDenied) {
                ToastUtils.show(getResources().getString(R.string.deny_access));
                cancelFileChooser();
            }
        }, rxPermissions, errorHandler, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    private void showPickerDialog() {
        // The activity itself is passed to the dialog, and it implements the adapter item listener
        // that onItemClick handles; cancelling the dialog without a choice answers the file input
        // with null.
        pickerDialog = new PhotoSourceDialog(this, this, new PhotoDialogCancelListener() {
            @Override
            public void onCancel() {
                cancelFileChooser();
            }
        });
        pickerDialog.show();
    }

    /**
     * Answering null tells the page that no file was chosen and ends the pending request.
     */
    private void cancelFileChooser() {
        filePathCallback.onReceiveValue(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        // Position 0 opens the camera and position 1 the gallery, both with the previous selection
        // and request code 1000; other positions only close the dialog.
        switch (position) {
            case 0:
                PictureSelectorHelper.openCameraForResult(this, selectedMedia, 1000);
                break;
            case 1:
                PictureSelectorHelper.openImagePicker(this, selectedMedia, 1000, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result list is read for every returned activity, before the request code is checked,
        // so selectedMedia is replaced even for results that are not handled here.
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        // Only request codes 188 and 909 are handled. The first item's compressed file is sent as
        // a single file Uri, and a missing file or an empty result answers null.
        if (requestCode == 188 || requestCode == 909) {
            // 图片选择结果回调
            if (!selectedMedia.isEmpty()) {
                File file = new File(selectedMedia.get(0).getCompressPath());
                if (file.exists()) {
                    Uri[] uris = new Uri[]{Uri.fromFile(file)};
                    filePathCallback.onReceiveValue(uris);
                } else {
                    cancelFileChooser();
                }
            } else {
                cancelFileChooser();
            }
        }
    }

}
