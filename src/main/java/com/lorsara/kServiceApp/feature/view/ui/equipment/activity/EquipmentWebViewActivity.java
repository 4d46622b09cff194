/*
 * Hosts a web page in a WebView and bridges the page's script to WorkSheetPresenter. The page
 * calls rpcService with a path, a JSON body and a tag that names a callback. dispatchRpc picks a
 * handler by path; the handler parses the body with Gson and calls a presenter method, passing the
 * path and callback name along. The View2 success methods then hand results back by evaluating
 * rpcResponse[callback](json) in the page. Completing a worksheet chains several steps: photo
 * uploads gated by the shared uploadCount, a cached-data callback, a batch submit, a state check
 * and a review call. The page's file chooser is served through a permission request, a photo
 * source dialog and the picker result.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.PermissionUtils;
import com.lorsara.arms.utils.ResponseErrorListenerImpl;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.eaf.BatckCompleteWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.LocalTaskBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.WorksheetCompleteBody;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.BatchCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.CacheDataResponse;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafDeleteMaterialBody;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheetMaterialsBody;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.MeterDeviceItemsBody;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.MeterReadingDevicesBody;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PatrolCompleteResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PlanPointBody;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.SqrMaintenanceContentsBody;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.WorkSheetIdBody;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.RpcTag;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.workorder.EafTaskOperationContract;

import app.di.ComponentFactory;

import app.zaldavel.WorkSheetPresenter;

import app.util.FileUploadHelper;
import app.util.ListUtils;
import app.util.PictureSelectorHelper;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import app.photo.PhotoDialogCancelListener;
import app.photo.PhotoSourceDialog;

import app.ui.TitleBarUtils;

import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Serves three roles: item listener for the photo source dialog, listener for the title bar, and
 * the view that WorkSheetPresenter reports results to.
 */
public class EquipmentWebViewActivity extends XDaggerActivity<WorkSheetPresenter> implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
        CommonTitleBar.TitleBarListener, EafTaskOperationContract.View2 {
    @BindView(R.id.pb_web_base)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Worksheet id from the "id" extra, or 0 when the extra is absent. It goes to most presenter
     * calls and into the batch completion body.
     */
    private long id;
    private EafWorkSheet workSheet; //本地任务
    private RxPermissions rxPermissions;
    private RxErrorHandler errorHandler;
    /**
     * Raw ValueCallback kept from onShowFileChooser. It is answered once per chooser, either with
     * a one-element Uri array or with null through cancelFileChooser.
     */
    private ValueCallback filePathCallback;
    private PhotoSourceDialog photoSourceDialog;
    /**
     * Assigned only when a worksheetMaterialsPath request succeeds, so it stays null until the
     * page lists materials; toMaterialBeans turns null into an empty list.
     */
    private List<EafMaterial> materials;
    public static final int REQUEST_CODE_PRIMARY = 200;
    public static final int REQUEST_CODE_SECONDARY = 201;
    public final int defaultState = 1;

    //********************************************************==RPC请求路径==*********************************************************************************
    public final String worksheetCompletePath = "/eaf/worksheet-ex-complete"; //完成工单
    /**
     * dispatchRpc compares each of these paths with the page's path argument; the material edit
     * path is matched as a prefix, all others exactly.
     */
    private final String saveDataPath = "/eaf/bySaveData"; //读取本地保存的数据
    private final String worksheetCompleteSavePath = "/eaf/worksheet-ex-complete/save"; //保存工单
    private final String planPointDevicesPath = "/sqr/plan-point-devices"; //设备点检表
    private final String planPointDeviceItemsPath = "/sqr/plan-point-device-items";
    private final String meterReadingDevicesPath = "/sqr/meter-reading-devices"; //仪表抄表表
    private final String meterDeviceItemsPath = "/sqr/meter-device-items";
    private final String worksheetMaterialEditPath = "/eaf/worksheetmaterial/edit"; //工单添加物料
    private final String worksheetMaterialDeletePath = "/eaf/worksheetmaterial/delete"; //工单删除物料
    private final String worksheetMaterialPath = "/eaf/worksheetmaterial";
    private final String worksheetMaterialsPath = "/eaf/worksheetmaterials";
    private final String pointDeviceExCountPath = "/eaf/point-device-ex-count";
    private final String planPointsPath = "/sqr/plan-points";
    private final String meterPlanPointsPath = "/sqr/meter-plan-points";
    private final String maintenanceContentsPath = "/sqr/maintenance-contents";
    private final String worksheetPath = "/eaf/worksheet";
    private final String patrolCompletePath = "/eaf/worksheet/patrol-complete";
    /**
     * Compared with the empty string in onReceivedTitle; while it stays empty, each page title
     * becomes the title bar text.
     */
    private String customTitle = "";
    /**
     * 跳转页面地址
     */
    private String url = "";
    /**
     * Counts finished photo groups (before, after) for one completion. A group counts as finished
     * when it uploads successfully or has nothing to upload, and a value of 2 triggers
     * submitLocalTask.
     */
    private int uploadCount = 0;
    /**
     * Passed to the picture selector as the preselection and replaced by every onActivityResult
     * result list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Each upload cycle clears and refills these server URL lists. submitBatchComplete reads them
     * later to build the media beans.
     */
    private List<String> beforeMediaUrls = new ArrayList<>();
    private List<String> afterMediaUrls = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Created with the activity, so posted runnables run on the thread that built the activity.
     * JavaScript bridge calls arrive on another thread, so loadUrl calls are routed through here;
     * onDestroy clears pending posts.
     */
    private Handler handler = new Handler();

    /**
     * Puts only the "url" extra, so id stays 0 and the "eaf_task" extra stays null for activities
     * started this way.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, EquipmentWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first because configureSettings, loadPage and isTrustedUrl all read the url
        // field it sets.
        readIntentExtras();
        initTitleBar();
        initRequests();
        // Settings and the JavaScript interface are applied before loadUrl, so the first page
        // already has JavaScript, DOM storage and the user agent suffix. The clients are attached
        // after the load has been issued.
        configureSettings();
        loadPage();
        initWebView();
    }


    private void initRequests() {
        mPresenter.initDatabase();
    }

    private void initTitleBar() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener(this);
        Logger.e("eaf-url : " + url);
    }

    /**
     * 配置WebView
     */
    private void initWebView() {
        // The chrome client drives the title, the progress bar, the file chooser and window
        // creation for the page.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //如果没有初始化时传递标题则使用网页标题
                if (customTitle.equals("")) {
                    TitleBarUtils.setCenterText(EquipmentWebViewActivity.this, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 shows the bar and sets its position, for example 40 puts it
                // at 40; reaching 100 hides it until the next load reports less than 100.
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
                // Keeping the callback and returning true means the WebView waits for an answer.
                // Every path through permissions, the dialog and onActivityResult ends in
                // onReceiveValue, with either a Uri array or null.
                EquipmentWebViewActivity.this.filePathCallback = filePathCallback;
                requestFilePermissions();
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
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
                // Before KitKat configureSettings turns automatic image loading off; it is
                // switched on here once a page finishes, so text appears before images.
                if (!webview.getSettings().getLoadsImagesAutomatically()) {
                    webview.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Only http or https URLs whose host equals the start url's host are loaded in
                // this view. Every other URL is consumed by returning true and is not loaded.
                String requestUrl = request.getUrl().toString();
                if ((requestUrl.startsWith("http:") || requestUrl.startsWith("https:")) && isTrustedUrl(requestUrl)) {
                    webView.loadUrl(requestUrl);
                    return false;
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // For older API levels: same-host http or https URLs load here, and any other URL
                // is offered to other apps through ACTION_VIEW.
                if ((s.startsWith("http:") || s.startsWith("https:")) && isTrustedUrl(s)) {
                    webView.loadUrl(s);
                    return false;
                }
                Intent intent;
                // Exceptions from parsing or from startActivity, such as no app handling the
                // scheme, are swallowed and the URL is still consumed.
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);
                } catch (Exception e) {

                }
                return true;

            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }
        });
        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are not handled in the view; the file URL is handed to ACTION_VIEW so
                // another app opens or fetches it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    private boolean isTrustedUrl(String target) {
        // Compares only hosts and ignores case, so a target with another scheme or port on the
        // same host passes. The result is false when url is null or either URL has no host.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /**
     * 加载页面
     */
    private void loadPage() {
        // Exposes this activity's @JavascriptInterface methods, rpcService and close, to page
        // script under the name kServiceApp. It is added before loadUrl so the first page can call
        // it.
        webview.addJavascriptInterface(this, "kServiceApp");
        webview.setSaveEnabled(true);
        webview.setKeepScreenOn(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging follows the debuggable flag of the installed app, so only
            // debuggable builds allow inspection.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On every device at HONEYCOMB or later the view renders in a software layer; the
            // hardware branch applies only to earlier versions.
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Loads whatever the extra held, including null when the activity was started without a
        // "url" extra.
        webview.loadUrl(url);
    }

    private void readIntentExtras() {
        // Reads only the launching intent; the URL saved in onSaveInstanceState is not read back
        // here.
        url = getIntent().getStringExtra("url");
        id = getIntent().getLongExtra("id", 0);
        workSheet = (EafWorkSheet) getIntent().getSerializableExtra("eaf_task");
    }

    /**
     * 配置WebView设置
     */
    private void configureSettings() {
        WebSettings webSettings = webview.getSettings();
        // The page receives the default user agent with ";kService" appended, which lets it tell
        // this app apart from a browser.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";kService");
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置js打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持放大功能
        webSettings.setSupportZoom(true);
        //设置显示放大缩小按钮
        webSettings.setBuiltInZoomControls(true);
        //设置不显示webview放大缩小控件
        webSettings.setDisplayZoomControls(false);

        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        //启用数据库存储
        webSettings.setDatabaseEnabled(true);
        //设置保存密码
        webSettings.setSavePassword(true);
        //设置DOM存储 LocalStorage
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Cache is bypassed only above KitKat; KitKat and earlier keep the default cache mode.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        //设置加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later images load at once; earlier versions wait for onPageFinished to
            // turn images on.
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        //https 与http混合访问需要进行如下设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode allows some insecure subresources on HTTPS pages from Lollipop
            // on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onClicked(View view, int i, String s) {
        // Title bar actions 1 and 2 both lead to goBack; other action values do nothing.
        if (i == 2) {
            goBack();
        }
        if (i == 1) {
            goBack();
        }
    }

    /**
     * 保存当前页面地址
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the URL currently shown rather than the start URL, under the same "url" key the
        // intent uses.
        outState.putString("url", webview.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Returns early when the view is already gone; otherwise the view is released and the
        // handler cleared.
        if (webview == null) {
            return;
        }
        // The view is detached from its parent before destroy. Clearing the handler afterwards
        // drops posted JavaScript calls that would otherwise reach a null webview.
        releaseWebView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void releaseWebView() {
        //释放WebView
        webview.removeAllViews();
        ((ViewGroup) webview.getParent()).removeView(webview);
        webview.setTag(null);
        webview.clearHistory();
        webview.destroy();
        // Nulling the field is what the other checks in onDestroy depend on.
        webview = null;
    }

    @Override
    public void goBack() {
        // Steps back through the page history first and closes the activity only when no history
        // entry remains.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @JavascriptInterface
    public void close() {
        EventBus.getDefault().post(new RefreshEvent("eaf_task_refresh"));
        finish();
    }

    private void requestFilePermissions() {
        // The permission helper and the error handler are built lazily on the first chooser
        // request and reused after that.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        if (errorHandler == null) {
            errorHandler = RxErrorHandler.builder()
                    .with(mActivity)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
        }
        // Asks for storage, camera and audio together. When granted, the source dialog opens; on
        // failure or denial a toast is shown and the chooser is answered with null so the page is
        // not left waiting.
        PermissionUtils.requestPermissions(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                showPhotoSourceDialog();
            }

            @Override
            public void onRequestFailure(List<String> list) {
                ToastUtils.show(getResources().getString(R.string.failure_obtain_permission));
                cancelFileChooser();
            }

            @Override
            public void onRequestDenied(List<String> list) {
                ToastUtils.show(getResources().getString(R.string.deny_access));
                cancelFileChooser();
            }
        }, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private void showPhotoSourceDialog() {
        PhotoDialogCancelListener cancelListener = new PhotoDialogCancelListener() {
            @Override
            public void onCancel() {
                cancelFileChooser();
            }
        };
        // This activity is the dialog's item listener (onItemClick); dismissing the dialog without
        // a choice cancels the chooser.
        photoSourceDialog = new PhotoSourceDialog(this, this, cancelListener);
        photoSourceDialog.show();
    }

    private void cancelFileChooser() {
        // Passing null tells the WebView that nothing was chosen. This needs filePathCallback to
        // have been set by onShowFileChooser.
        filePathCallback.onReceiveValue(null);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (photoSourceDialog != null) {
            photoSourceDialog.dismiss();
        }
        // Position 0 opens the camera and 1 opens the gallery, both with request value 1000 and
        // the current selection; any other position only dismisses the dialog.
        switch (position) {
            case 0:
                PictureSelectorHelper.openCameraForResult(this, selectedMedia, 1000);
                break;
            case 1:
                PictureSelectorHelper.openImagePicker(this, selectedMedia, 1000, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        // The result list is read for every request code and always replaces selectedMedia.
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        // Only the two request codes listed here answer the chooser; results for other codes leave
        // filePathCallback unanswered.
        switch (requestCode) {
            case 188:
            case 909:
                if (selectedMedia.isEmpty()){
                    cancelFileChooser();
                }else {
                    // Uses the compressed path of the first item only. If that file exists, the
                    // page gets its file Uri through the chooser and the plain path through
                    // getfilepath; otherwise the chooser gets null.
                    String filePath = selectedMedia.get(0).getCompressPath();
                    File file = new File(filePath);
                    if (file.exists()) {
                        Uri[] uris = new Uri[1];
                        uris[0] = Uri.fromFile(file);
                        filePathCallback.onReceiveValue(uris);
                        sendFilePath(filePath);
                    } else {
                        cancelFileChooser();
                    }
                }

                break;
        }
    }

    @Override
    public void initInjector(Bundle savedInstanceState) {
        // Builds the activity component and injects this activity, which supplies mPresenter to
        // the request methods below.
        ComponentFactory
                .createActivityComponent(getActivityModule())
                .inject(this);
    }

    private void deleteMaterial(String path, String body, String callName) {
        // Only the id is read from the body; the raw body is forwarded as well, together with path
        // and callName.
        EafDeleteMaterialBody eafDeleteMaterialBody = gson.fromJson(body, EafDeleteMaterialBody.class);
        mPresenter.rejectTask(eafDeleteMaterialBody.getId(), path, body, callName);
    }

    private void completeWorkSheet(String path, String body, String callName) {
        // Works from the worksheet id field rather than the body. It is reached from
        // showSubmitResult during completion.
        mPresenter.reviewTask(id, path, body, callName);
    }

    private void editMaterial(String path, String body, String callName) {
        // The whole body is parsed as one EafMaterial and passed on with the raw body.
        EafMaterial material = gson.fromJson(body, EafMaterial.class);
        mPresenter.submitMaterial(material, path, body, callName);
    }

    private void getMaterial(String path, String body, String callName) {
        // Only the worksheet id is used; the body is forwarded unparsed.
        mPresenter.completeTask(id, path, body, callName);
    }

    private void listMaterials(String path, String body, String callName) {
        // A successful reply to this path also refreshes the materials field in onSubmitSuccess,
        // which later feeds the batch completion body.
        EafWorkSheetMaterialsBody eafWorkSheetMaterialsBody = gson.fromJson(body, EafWorkSheetMaterialsBody.class);
        mPresenter
                .saveTaskStatus(eafWorkSheetMaterialsBody.getWorksheetid(), eafWorkSheetMaterialsBody.getPageindex(), eafWorkSheetMaterialsBody.getPagesize(), path, callName);
    }

    private void submitLocalTask(LocalTaskBody localTaskBody, String path, String body, String callName) {
        // Receives both the parsed LocalTaskBody and the raw JSON it came from.
        mPresenter.submitLocalTask(id, path, localTaskBody, body, callName);
    }

    /**
     * 查询工单
     */
    public void queryWorkSheet(String path, String callName) {
        // Ignores any body; the query is keyed by the id extra alone.
        mPresenter.startTask(id, path, callName);
    }

    /**
     * 查询维保项信息
     */
    private void queryMaintenanceContents(String path, String body, String callName) {
        // Worksheet id and paging come from the body; the id extra is not used.
        SqrMaintenanceContentsBody sqrMaintenanceContentsBody = gson.fromJson(body, SqrMaintenanceContentsBody.class);
        mPresenter
                .saveTaskResult(sqrMaintenanceContentsBody.getWorksheetid(), sqrMaintenanceContentsBody.getPageindex(), sqrMaintenanceContentsBody.getPagesize(), path, callName);
    }

    /**
     * 查询点检点列表
     */
    private void queryPlanPoints(String body, String path, String callName) {
        // The parameter order is body, then path; dispatchRpc passes the arguments in that order.
        PlanPointBody planPointBody = gson.fromJson(body, PlanPointBody.class);
        mPresenter
                .submitTaskStatus(planPointBody.getWorksheetid(), planPointBody.getPageindex(), planPointBody.getPagesize(), path, callName);
    }

    /**
     * 查询仪表抄表列表
     */
    private void queryMeterReadingDevices(String path, String body, String callName) {
        MeterReadingDevicesBody meterReadingDevicesBody = gson.fromJson(body, MeterReadingDevicesBody.class);
        // Adds the point id to the worksheet id and paging values.
        mPresenter
                .submitTaskResult(meterReadingDevicesBody.getWorksheetid(), meterReadingDevicesBody.getPointid(), meterReadingDevicesBody.getPageindex(), meterReadingDevicesBody.getPagesize(), path,
                        callName);
    }

    private void queryPointDeviceCount(String body, String path, String callName) {
        // Only the worksheet id is taken from the body.
        WorkSheetIdBody workSheetIdBody = gson.fromJson(body, WorkSheetIdBody.class);
        mPresenter
                .cancelTask(workSheetIdBody.getWorksheetid(), path, callName);

    }

    private void saveLocalTask(String path, String body, String callName) {
        LocalTask localTask = gson.fromJson(body, LocalTask.class);
        // The raw JSON is stored on the LocalTask, so toCacheResponse can later rebuild the full
        // LocalTaskBody from it.
        localTask.setLocalTaskBody(body);
        mPresenter
                .submitLocalTaskRecord(localTask, path, body, callName);

    }

    /**
     * 查询点检项
     */
    public void queryDeviceItems(String body, String path, String callName) {
        MeterDeviceItemsBody itemsBody = new Gson().fromJson(body, MeterDeviceItemsBody.class);
        // Sends worksheet id, point id, device id and paging from the body.
        mPresenter.submitTaskAssignment(itemsBody.getWorksheetid(), itemsBody.getPointid(), itemsBody.getDeviceid(),
                itemsBody.getPageindex(), itemsBody.getPagesize(), path, callName);
    }

    /**
     * Each non-empty turl becomes a local File and is appended to medias; entries with empty turl
     * are skipped. An empty or null list shows a toast and adds nothing.
     */
    private void collectMediaFiles(List<File> medias, List<LocalTaskBody.MediasBean> mediasBeans) {
        if (ListUtils.isNullOrEmpty(mediasBeans)) {
            ToastUtils.show(R.string.data_error);
            return;
        }
        for (LocalTaskBody.MediasBean mediasBean : mediasBeans) {
            if (!StringUtils.isEmpty(mediasBean.getTurl())) {
                medias.add(new File(mediasBean.getTurl()));
            }
        }
    }


    /**
     * An empty before group counts as finished right away and synchronously, which lets
     * completeLocalTask see uploadCount reach 2 without any network call.
     */
    private void uploadBeforeMedia(final LocalTaskBody localTaskBody, final String path, final String body, final String callName) {
        beforeMediaUrls.clear();
        final List<File> beforeMedias = new ArrayList<>();
        List<LocalTaskBody.MediasBean> beforeMediasBeans = localTaskBody.getBeforeMedias();
        if (ListUtils.isNullOrEmpty(beforeMediasBeans)) {
            uploadCount++;
            return;
        }
        collectMediaFiles(beforeMedias, beforeMediasBeans);
        // On success the counter rises and the returned URLs are stored; whichever group finishes
        // second triggers the submit. After that, the local files of this group are deleted. On
        // failure only a toast is shown and the counter is not raised, so no submit follows for
        // this attempt.
        ResponseSubscriber<List<String>> subscriber = new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                onUploaded(data);
            }

            private void onUploaded(List<String> data) {
                uploadCount++;
                beforeMediaUrls.addAll(data);
                if (uploadCount == 2) {
                    submitLocalTask(localTaskBody, path, body, callName);
                }
                deleteTempFiles(beforeMedias);
            }

            private void deleteTempFiles(List<File> beforeMedias) {
                if (ListUtils.isNullOrEmpty(beforeMedias)) {
                    return;
                }
                for (File file : beforeMedias) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            @Override
            public void onFail(NetError error) {
                ToastUtils.show(error.getMessage());
            }
        }.setShowLaoding(false, this));
        // The upload is tied to the activity lifecycle through bindToLifecycle.
        FileUploadHelper.uploadFiles(beforeMedias, bindToLifecycle(), subscriber);
    }

    /**
     * Mirrors uploadBeforeMedia for the after group, but with the loading indicator shown.
     */
    private void uploadAfterMedia(final LocalTaskBody localTaskBody, final String path, final String body, final String callName) {
        afterMediaUrls.clear();
        final List<File> afterMedias = new ArrayList<>();
        List<LocalTaskBody.MediasBean> afterMediasBeans = localTaskBody.getAfterMedias();
        if (ListUtils.isNullOrEmpty(afterMediasBeans)) {
            uploadCount++;
            return;
        }
        collectMediaFiles(afterMedias, afterMediasBeans);
        // Whichever of the two uploads finishes second sees uploadCount equal to 2 and submits;
        // the order in which they finish does not matter.
        ResponseSubscriber<List<String>> subscriber = new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                onUploaded(data);
            }

            private void onUploaded(List<String> data) {
                uploadCount++;
                afterMediaUrls.addAll(data);
                if (uploadCount == 2) {
                    submitLocalTask(localTaskBody, path, body, callName);
                }
                deleteTempFiles(afterMedias);
            }

            private void deleteTempFiles(List<File> afterMedias) {
                if (ListUtils.isNullOrEmpty(afterMedias)) {
                    return;
                }
                for (File file : afterMedias) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            @Override
            public void onFail(NetError error) {
                ToastUtils.show(error.getMessage());
            }
        }.setShowLaoding(true, this));
        FileUploadHelper.uploadFiles(afterMedias, bindToLifecycle(), subscriber);
    }

    /**
     * Every bean gets type 1, and empty URLs are skipped; for example the list "a", "" gives a
     * single bean for "a".
     */
    private List<BatckCompleteWorkSheetBody.AfterMediasBean> toAfterMedias(List<String> afterMediaUrls) {
        List<BatckCompleteWorkSheetBody.AfterMediasBean> afterMediasBeans = new ArrayList<>();
        for (String afterMediaUrl : afterMediaUrls) {
            BatckCompleteWorkSheetBody.AfterMediasBean afterMediasBean = new BatckCompleteWorkSheetBody.AfterMediasBean();
            afterMediasBean.setType(1);
            if (!StringUtils.isEmpty(afterMediaUrl)) {
                afterMediasBean.setUrl(afterMediaUrl);
                afterMediasBeans.add(afterMediasBean);
            }
        }
        return afterMediasBeans;
    }

    private List<BatckCompleteWorkSheetBody.BeforeMediasBean> toBeforeMedias(List<String> beforeMediaUrls) {
        List<BatckCompleteWorkSheetBody.BeforeMediasBean> beforeMediasBeans = new ArrayList<>();
        for (String beforeMediaUrl : beforeMediaUrls) {
            BatckCompleteWorkSheetBody.BeforeMediasBean beforeMediasBean = new BatckCompleteWorkSheetBody.BeforeMediasBean();
            beforeMediasBean.setType(1);
            if (!StringUtils.isEmpty(beforeMediaUrl)) {
                beforeMediasBean.setUrl(beforeMediaUrl);
                beforeMediasBeans.add(beforeMediasBean);
            }
        }
        return beforeMediasBeans;
    }

    /**
     * Copies name, quality, type, unit and worksheet id from each material; null or empty input
     * gives an empty list.
     */
    private List<BatckCompleteWorkSheetBody.MaterialBean> toMaterialBeans(List<EafMaterial> materials) {
        List<BatckCompleteWorkSheetBody.MaterialBean> materialBeans = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(materials)) {
            return materialBeans;
        }
        for (EafMaterial material : materials) {
            BatckCompleteWorkSheetBody.MaterialBean materialBean = new BatckCompleteWorkSheetBody.MaterialBean();
            materialBean.setName(material.getName());
            materialBean.setQuality(material.getQuality());
            materialBean.setType(material.getType());
            materialBean.setUnit(material.getUnit());
            materialBean.setWorksheetId(material.getWorksheetId());
            materialBeans.add(materialBean);
        }
        return materialBeans;
    }

    private List<LocalTaskBody.ExtendBean> copyExtend(List<LocalTaskBody.ExtendBean> extend) {
        // Copies into a new list, so later changes to this list do not touch the parsed body's
        // list; the beans themselves are shared.
        List<LocalTaskBody.ExtendBean> extendBeans = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(extend)) {
            return extendBeans;
        }
        extendBeans.addAll(extend);
        return extendBeans;
    }

    /**
     * Combines fields from the cached LocalTaskBody with the URL lists from the last upload and
     * the last material listing. The worksheet id comes from the id extra, not from the body.
     */
    private void submitBatchComplete(LocalTaskBody localTaskBody, String path, String body, String callName) {
        BatckCompleteWorkSheetBody batckCompleteWorkSheetBody = new BatckCompleteWorkSheetBody();
        batckCompleteWorkSheetBody.setDescription(localTaskBody.getDescription());
        batckCompleteWorkSheetBody.setDeviceId(localTaskBody.getDeviceId());
        batckCompleteWorkSheetBody.setAfterMedias(toAfterMedias(afterMediaUrls));
        batckCompleteWorkSheetBody.setBeforeMedias(toBeforeMedias(beforeMediaUrls));
        batckCompleteWorkSheetBody.setMaterial(toMaterialBeans(materials));
        batckCompleteWorkSheetBody.setExtend(copyExtend(localTaskBody.getExtend()));
        batckCompleteWorkSheetBody.setWorksheetId(id);
        mPresenter.submitBatchComplete(batckCompleteWorkSheetBody, path, body, callName);
    }


    /**
     * Builds completion media beans of type 1 from the non-empty URLs, in the same way as
     * toAfterMedias.
     */
    private List<WorksheetCompleteBody.MediasBean> toWorksheetMedias(List<String> afterMediaUrls) {
        List<WorksheetCompleteBody.MediasBean> mediasBeanList = new ArrayList<>();
        for (String afterMediaUrl : afterMediaUrls) {
            WorksheetCompleteBody.MediasBean mediasBean = new WorksheetCompleteBody.MediasBean();
            mediasBean.setType(1);
            if (!StringUtils.isEmpty(afterMediaUrl)) {
                mediasBean.setUrl(afterMediaUrl);
                mediasBeanList.add(mediasBean);
            }
        }
        return mediasBeanList;
    }

    private void completeLocalTask(String path, String body, String callName) {
        LocalTaskBody localTaskBody = gson.fromJson(body, LocalTaskBody.class);
        // The counter is reset before both uploads start, so counts from earlier completions do
        // not leak in.
        uploadCount = 0;
        uploadBeforeMedia(localTaskBody, path, body, callName);
        uploadAfterMedia(localTaskBody, path, body, callName);
        //前后照片均无需上传时直接提交
        if (uploadCount == 2) {
            uploadCount = 0;
            submitLocalTask(localTaskBody, path, body, callName);
        }
    }

    private void assignTask(String path, String body, String callName) {
        // Type and device id from the body, together with the id extra, select the saved local
        // task.
        LocalTask localTask = gson.fromJson(body, LocalTask.class);
        mPresenter.loadLocalTask(id, localTask.getType(), localTask.getDeviceId(), path, body, callName);
    }

    private void deleteWorkSheet(String path, String body, String callName) {
        // Called with the fixed delete path from onCancelSuccess and with an empty body.
        mPresenter.transferTask(id, path, body, callName);
    }

    private void completePatrol(String path, String body, String callName) {
        PatrolCompleteResult patrolCompleteResult = gson.fromJson(body, PatrolCompleteResult.class);
        // Continues only when the reported worksheet state equals 2; for any other state no
        // request is made and the page gets no callback.
        if (patrolCompleteResult.getWorksheetState() != 2){
            return;
        }
        mPresenter.transferTask(id, path, body, callName);
    }

    @JavascriptInterface
    public void rpcService(final String path, final String body, String tag) {
        RpcTag rpcTag = gson.fromJson(tag, RpcTag.class);
        String callName = rpcTag.getCallbackName();
        dispatchRpc(path, body, callName);
    }

    private void dispatchRpc(String path, String body, String callName) {
        // An empty path shows a toast and sends nothing back; paths that match no branch below
        // also get no response.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show(R.string.data_error);
            return;
        }
        if (worksheetPath.equals(path)) {
            queryWorkSheet(path, callName);
        } else if (maintenanceContentsPath.equals(path)) {
            queryMaintenanceContents(path, body, callName);
        } else if (planPointsPath.equals(path) || meterPlanPointsPath.equals(path)) {
            queryPlanPoints(body, path, callName);
        } else if (pointDeviceExCountPath.equals(path)) {
            queryPointDeviceCount(body, path, callName);
        } else if (worksheetMaterialsPath.equals(path)) {
            listMaterials(path, body, callName);
        } else if (worksheetMaterialPath.equals(path)) {
            getMaterial(path, body, callName);
        } else if (worksheetMaterialDeletePath.equals(path)) {
            deleteMaterial(path, body, callName);
        } else if (path.startsWith(worksheetMaterialEditPath)) {
            editMaterial(path, body, callName);
        } else if (planPointDevicesPath.equals(path) || meterReadingDevicesPath.equals(path)) {
            queryMeterReadingDevices(path, body, callName);
        } else if (planPointDeviceItemsPath.equals(path) || meterDeviceItemsPath.equals(path)) {
            queryDeviceItems(body, path, callName);
        } else if (planPointDevicesPath.equals(path)) {
            queryMeterReadingDevices(body, path, callName);
        } else if (worksheetCompleteSavePath.equals(path)) {
            saveLocalTask(path, body, callName);
        } else if (saveDataPath.equals(path)) {
            assignTask(path, body, callName);
        } else if (worksheetCompletePath.equals(path)) {
            completeLocalTask(path, body, callName);
        } else if (patrolCompletePath.equals(path)){
            completePatrol(path, body, callName);
        }
    }

    private void sendRpcResponse(final String callName, final Object body) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The body is serialized to JSON and then encoded again as a JavaScript string
                // literal. For example, callName cb and body {"a":1} produce
                // rpcResponse["cb"]("{\"a\":1}"), so the page receives a string it must parse.
                String chanel = gson.toJson(body);
                //以转义后的 JS 字符串字面量传入，避免数据中的引号等字符破坏脚本
                String url = "javascript:rpcResponse[" + gson.toJson(callName) + "](" + gson.toJson(chanel) + ")";
                // Runs on the handler's thread; a zero delay only queues the call behind current
                // work.
                webview.loadUrl(url);
            }
        }, 0);
    }

    private void sendFilePath(final String filePath) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The path is encoded as a JavaScript string literal before being passed to the
                // page's getfilepath function.
                String url = "javascript:getfilepath(" + gson.toJson(filePath) + ")";
                webview.loadUrl(url);
            }
        }, 0);
    }

    @Override
    public void showSubmitResult(Object response, String path, String body, String callName) {
        // A null response is ignored. Otherwise the response is cast to a list of
        // BatchCompleteResult and only its first element is checked; a state of 2 moves on to
        // completeWorkSheet with the same path, body and callName.
        if (response == null) {
            return;
        }
        List<BatchCompleteResult> batchCompleteResults = (List<BatchCompleteResult>) response;
        BatchCompleteResult result = batchCompleteResults.get(0);
        if (result.getWorksheetState() == 2) {
            completeWorkSheet(path, body, callName);
        }
    }

    @Override
    public void showMessage(String message) {
        // An empty message falls back to the data_empty string resource.
        if (StringUtils.isEmpty(message)) {
            ToastUtils.show(R.string.data_empty);
        }else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void onSubmitSuccess(String path, String callName, Object data) {
        // The material list is cached here and still passed on to the page, because this branch
        // does not return.
        if (worksheetMaterialsPath.equals(path)) {
            PageData pageData = ((CacheDataResponse<PageData>) data).getData();
            List<EafMaterial> eafMaterials = pageData.getEntities();
            materials = eafMaterials;
        }
        if (worksheetCompletePath.equals(path)) {
            // For the completion path the cached LocalTaskBody is not sent to the page; it seeds
            // submitBatchComplete with an empty raw body instead.
            LocalTaskBody localTaskBody = ((CacheDataResponse<LocalTaskBody>) data).getData();
            submitBatchComplete(localTaskBody, path, "", callName);
            return;
        }
        if (saveDataPath.equals(path)) {
            // Saved-data results are wrapped in a CacheDataResponse with code 0 before being sent
            // to the page.
            sendRpcResponse(callName, toCacheResponse((LocalTask) data));
            return;
        }
        sendRpcResponse(callName, data);
    }

    private CacheDataResponse toCacheResponse(LocalTask localTask) {
        // Rebuilds the body from the JSON string that saveLocalTask stored on the LocalTask.
        LocalTaskBody localTaskBody = gson.fromJson(localTask.getLocalTaskBody(), LocalTaskBody.class);
        CacheDataResponse cacheDataResponse = new CacheDataResponse();
        cacheDataResponse.setCode(0);
        cacheDataResponse.setData(localTaskBody);
        return cacheDataResponse;
    }

    @Override
    public void onSaveSuccess(String path, String callName, Object data) {
        sendRpcResponse(callName, data);
    }

    @Override
    public void onStartSuccess(String path, String callName, Object data) {
        sendRpcResponse(callName, data);
    }

    @Override
    public void onCompleteSuccess(String path, String callName, Object data) {
        sendRpcResponse(callName, data);
    }

    @Override
    public void onCancelSuccess(String path, String callName, Object data) {
        // The completion path triggers a delete with the fixed path. The delete result posts a
        // refresh event carrying the id and closes the activity; every other path is simply
        // relayed to the page.
        if (worksheetCompletePath.equals(path)) {
            String worksheetDeletePath = "/eaf/worksheet/delete";
            deleteWorkSheet(worksheetDeletePath, "", callName);
        } else if ("/eaf/worksheet/delete".equals(path)) {
            RefreshEvent refreshEvent = new RefreshEvent("eaf_task_refresh");
            refreshEvent.setObject(id);
            EventBus.getDefault().post(refreshEvent);
            finish();
        } else {
            sendRpcResponse(callName, data);
        }
    }

    @Override
    public void onRejectSuccess(String path, String callName, Object data) {
        // For the completion path only a toast is shown and the page's callback is not called.
        if (worksheetCompletePath.equals(path)) {
            ToastUtils.show(R.string.eaf_delete_task_fail);
        } else {
            sendRpcResponse(callName, data);
        }
    }

    @Override
    public void onReviewSuccess(String path, String callName, Object data) {
        sendRpcResponse(callName, data);
    }

    @Override
    public void onTransferSuccess(String path, String callName, Object data) {
        sendRpcResponse(callName, data);
    }
}
