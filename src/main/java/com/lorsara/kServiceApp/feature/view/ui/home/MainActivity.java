/*
 * Runs the home screen of the service app: a header with staff name, phone, position and project
 * title, a three-column grid of menu entries, and taps that open the feature screens. initData
 * starts presenter loads for role permissions and staff info, and onResume and the refresh
 * gestures reload the menus. The presenter answers through the show* callbacks. showJurisdiction
 * stores permission rows in the local database, and openMenuEntry reads them back before it routes
 * any tap. showStaffInfo fills the header, writes shared preferences and may open the position
 * selector or the city list. Token and error callbacks are sent through messageHandler, so their
 * dialogs and toasts run on the main thread.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lorsara.arms.base.BaseApplication;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.PermissionUtils;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.jpush.JPushManager;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PositionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.SsoTokenEntity;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;
import com.lorsara.kServiceApp.feature.modle.event.HomeRefreshEvent;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.PersonCenterActivity;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.MainCheckTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.common.ActionSheetDialog;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.CustomerTagActivity;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.CustomerVisitActivity;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.EAFWebActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.TaskIndexActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.MenuAdapter;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.PositionAdapter;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.SelectPositionFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ComplaintSheetActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchCenterActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ProjectWorkOrderActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.RobWorkSheetCenterActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.TodoListActivity;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.MyPublishTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.SatisfactionSurveyActivity;
import com.lorsara.kServiceApp.feature.view.ui.share.ShareWebViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.TakePhotoActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.RelateCheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemActivity;
import com.lorsara.kServiceApp.feature.view.widget.CommonCountdownButton;
import com.lorsara.kServiceApp.feature.view.widget.circleImage.CircularImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.constants.ApiUrls;
import app.contract.MainContract;
import app.di2.DaggerActivityComponent;
import app.dialog.BaseDialog;
import app.injection.module.RxPermissionsModule;
import app.statusbar.ImmersiveUtil;
import app.util.ListUtils;

import util.AppContextHolder;
import db.SpUtils;

import util.StringUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.tbruyelle.rxpermissions2.RxPermissions;

import workitem.presenter.MainPresenter;

/**
 * Serves as the presenter's view and as the click listener for the views of the phone-binding
 * dialog. The presenter is supplied through the generic base class, and the Dagger injection in
 * handleBundle fills errorHandler.
 */
public class MainActivity extends XDaggerActivity<MainPresenter> implements View.OnClickListener, MainContract.View2 {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.civ_header)
    CircularImage civHeader;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_position)
    AppCompatTextView tvPosition;
    @BindView(R.id.relativeLayout_scan_code)
    RelativeLayout relativeLayoutScanCode;
    @BindView(R.id.tv_photo)
    AppCompatTextView tvPhoto;
    @BindView(R.id.tv_photoNum)
    AppCompatTextView tvPhotoNum;
    @BindView(R.id.textView_title)
    AppCompatTextView textViewTitle;
    @BindView(R.id.textView_standard_in)
    AppCompatTextView textViewStandardIn;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.iv_arrows_right)
    ImageView ivArrowsRight;
    @BindView(R.id.rl_point)
    RelativeLayout rlPoint;
    @BindView(R.id.rl_mian_top)
    RelativeLayout rlMianTop;
    @BindView(R.id.relativeLayout_photo)
    RelativeLayout relativeLayoutPhoto;
    @BindView(R.id.pb_my_task)
    ProgressBar pbMyTask;
    @BindView(R.id.tv_already_complete) AppCompatTextView tvAlreadyComplete;
    @BindView(R.id.tv_no_already_complete) AppCompatTextView tvNoAlreadyComplete;

    @BindView(R.id.tv_small_ellipse) ImageView tvSmallEllipse;
    @BindView(R.id.tv_middle_ellipse) ImageView tvMiddleEllipse;
    @BindView(R.id.imageView_big_ellipse) ImageView imageViewBigEllipse;
    @BindView(R.id.linearLayout_one) LinearLayout linearLayoutOne;

    @Inject
    RxErrorHandler errorHandler;
    /**
     * Built in initData and passed to PermissionUtils together with errorHandler for the storage,
     * camera and audio requests.
     */
    RxPermissions rxPermissions;

    /**
     * Read from preferences in initData with a null default. A HomeRefreshEvent with state 1
     * replaces it. Every presenter load in this class receives this value.
     */
    private String token;
    /**
     * Static, so one scheduler is shared by all instances of this activity. startEllipseAnimation
     * replaces it, and stopEllipseAnimation shuts it down and clears it.
     */
    public static ScheduledExecutorService scheduler;
    /**
     * Index of the next image to reveal, running 0 to 3. The value 3 makes the next tick reset the
     * cycle.
     */
    private int ellipseIndex = 0;
    /**
     * Holds the small, middle and big ellipse images in that order. It is set in initData, and
     * each tick of the animation reads it.
     */
    private ImageView[] ellipseImages;
    /**
     * Created on the main thread with the no-argument Handler, so ticks posted from the scheduler
     * thread change visibility on the UI thread. Trace: ticks reveal image 0, then 1, then 2
     * (index 0→1→2→3). The fourth tick sees 3, hides images 1 and 2, shows 0 again and sets the
     * index to 1. Image 0 stays visible throughout, and with 500 ms ticks one cycle lasts 1.5 s.
     */
    private Handler ellipseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(ellipseIndex == 3) {
                ellipseIndex = 0;
                for(int i = 0; i < ellipseImages.length; i++) {
                    if(i != 0) {
                        ellipseImages[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
            ellipseImages[ellipseIndex].setVisibility(View.VISIBLE);
            ellipseIndex++;
        }
    };
    /**
     * Handed to the PositionAdapter in showChangeIdDialog. It starts empty, and no shown code adds
     * to it.
     */
    private ArrayList<PositionEntity> positions = new ArrayList<>();
    /**
     * Sends presenter results to the main thread by message code: 1 SSO token, 2 SSO error, 3
     * main-data error, 4 menu error, 5 permission error, 6 data error. onDestroy drops pending
     * messages, so no dialog or toast appears after the activity is gone.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final SsoTokenEntity entity = (SsoTokenEntity) msg.obj;
                    // When the account is not yet bound, the phone-binding dialog opens. The
                    // dialog and its views are built once, on first need, and reused after that. A
                    // bound account instead opens the web page with the encrypted token appended
                    // to the URL.
                    if(!entity.isBindSso()) {
                        if(bindPhoneDialog == null) {
                            bindPhoneDialog = new BaseDialog(MainActivity.this, R.layout.dialog_bind_phone_num) {
                                @Override
                                protected void onStop() {
                                    super.onStop();
                                }
                            };
                            phoneNumberEdit = (EditText) bindPhoneDialog.findView(R.id.et_phone_number);
                            verificationCodeEdit = (EditText) bindPhoneDialog.findView(R.id.et_verification_code);
                            closeIcon = (ImageView) bindPhoneDialog.findView(R.id.iv_icon_close);
                            sendCodeButton = (CommonCountdownButton) bindPhoneDialog.findView(R.id.btn_send_code);
                            Button sureBtn = (Button) bindPhoneDialog.findView(R.id.btn_sure);
                            // These dialog buttons route into onClick below, and each case there
                            // is chosen by the view id.
                            sendCodeButton.getButton().setOnClickListener(MainActivity.this);
                            sureBtn.setOnClickListener(MainActivity.this);
                            closeIcon.setOnClickListener(MainActivity.this);
                        }
                        if (!bindPhoneDialog.isShowing()) {
                            bindPhoneDialog.show();
                        }
                    }else {
                        Intent intent = new Intent(MainActivity.this, ShareWebViewActivity.class);
                        intent.putExtra("url", "https://dev.portal.example/mall/app/distribution/index?encryptedTokenString=" + entity.getToken());
                        intent.putExtra("title", "法律声明与隐私权政策");
                        startActivity(intent);
                    }
                    break;
                case 2:
                    ToastUtils.show((String) msg.obj);
                    break;
                case 3:
                    ToastUtils.show((String) msg.obj);
                    // Code 3 carries the main-data result message. It shows the toast and closes
                    // the binding dialog if the dialog was ever built and is open.
                    if(bindPhoneDialog != null) {
                        if(bindPhoneDialog.isShowing()) {
                            bindPhoneDialog.dismiss();
                        }
                    }
                    break;
                case 4:
                    ToastUtils.show((String) msg.obj);
                    break;
                case 5:
                    // Starts a 60-second countdown with 1-second ticks on the send-code button.
                    // sendCodeButton is only set once the binding dialog has been built.
                    sendCodeButton.startCountdown(60 * 1000, 1000);
                    sendCodeButton.requestFocus();
                    ToastUtils.show((String) msg.obj);
                    break;
                case 6:
                    ToastUtils.show((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId2() {
        return R.layout.activity_main;
    }

    /**
     * 设置app角标显示
     *
     * @param context
     * @param number
     */
    public static void updateBadgeCount(Context context, int number)
    {
        try
        {
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            String launchClassName = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
            intent.putExtra("className",launchClassName);
            intent.putExtra("notificationNum", number);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // onDestroy makes the matching unregister call, and this registration lets
        // refresh(HomeRefreshEvent) receive events on the main thread.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        // A missing token stays null and is still passed to the presenter loads.
        token = SpUtils.getInstance().getString("k-saas-token", null);
        // With an immersive status bar the layout extends under the status bar. The status-bar
        // height is therefore added to the top margins of the title and the standard-in label.
        // Example: a top of 0 and a bar of 72 px give a margin of 72.
        if (ImmersiveUtil.isImmersiveSupported()) {
            int statusbar = ImmersiveUtil.getStatusBarHeight(mActivity);

            Window window = getWindow();
            // A null window returns from initData at once. In that case the presenter loads, the
            // animation images, the refresh listeners and the menu grid below are never set up.
            if (window == null) {
                return;
            }
            ImmersiveUtil.setImmersiveStatusBar(window);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)textViewTitle.getLayoutParams();
            layoutParams.topMargin = textViewTitle.getTop() + statusbar;
            textViewTitle.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParamsIn = (RelativeLayout.LayoutParams)textViewStandardIn.getLayoutParams();
            layoutParamsIn.topMargin = textViewStandardIn.getTop() + statusbar;
            textViewStandardIn.setLayoutParams(layoutParamsIn);
        }
        //加载角色权限
        presenter.loadJurisdiction();
        //加载用户信息
        presenter.loadStaffInfo(token);

        // The order here sets the reveal order of the animation: small, then middle, then big.
        ellipseImages = new ImageView[]{tvSmallEllipse, tvMiddleEllipse, imageViewBigEllipse};
        // Pull-down reloads permissions, menus and staff info through initSwipeBack.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initSwipeBack();
            }
        });
        // Load-more is switched off just below, so this listener runs only if load-more is enabled
        // again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshing = true;
                presenter.loadMenus(token);
                presenter.loadStaffInfo(token);
            }
        });
        refreshLayout.setEnableLoadMore(false);
        setSwipeBackEnable(false);
        // Three columns. The adapter gets separate layouts for menu items and header rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext2(), 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(gridLayoutManager);
        // The adapter holds the same list object as menuItems. showMenus and clearMenus edit that
        // list in place and then call notifyDataSetChanged.
        menuAdapter = new MenuAdapter(MainActivity.this, R.layout.adapter_home_menu, R.layout.adapter_home_menu_title, menuItems);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> openMenuEntry(menuItems.get(position)));
        recyclerview.setAdapter(menuAdapter);
    }

    private void setTitleText(String title) {
        // An empty or null title shows the default title string and adds no layout listener.
        if (StringUtils.isEmpty(title)) {
            textViewTitle.setText(R.string.main_title_init);
            return;
        }
        textViewTitle.setText(title);
        // Each call adds another listener, which runs on the next layout pass only. It sets the
        // title width to the gap up to the standard-in label. Worked example: title x 48 and label
        // x 600 give width 552.
        textViewTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // setWidth asks for another layout pass, so the listener goes once it has run
                textViewTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float inX = textViewTitle.getX();
                int offX = (int) (textViewStandardIn.getX() - inX);
                textViewTitle.setWidth(offX);
            }
        });
    }

    /**
     * Works like the load-more path, with two differences: it also reloads permissions and it sets
     * refreshing to false.
     */
    private void initSwipeBack() {
        presenter.loadJurisdiction();
        refreshing = false;
        presenter.loadMenus(token);
        presenter.loadStaffInfo(token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Menus are reloaded on every return to the foreground, and also on the first start, which
        // comes after initData.
        presenter.loadMenus(token);
    }

    private void openMenuEntry(MenuEntity menuEntity) {
        // The permission rows come from the local database. When none are stored, for example
        // because showJurisdiction has not yet received a non-empty list, a tap only shows a toast
        // asking for a refresh.
        AppDatabaseUtils.getInstance().queryAllJurisdiction(AppDatabase.getDatabase(this), new JurisdictionView() {

            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictions) {
                if(jurisdictions.size()>0){
                    // Header rows do nothing. Other entries are routed by exact URL match, and an
                    // entry whose URL matches no branch is ignored.
                    if (!menuEntity.isHeader) {
                        // The earlier checks call equals on the URL itself, so a null URL throws
                        // here. Only the later constant-first checks would accept null.
                        if (menuEntity.t.getUrl().equals("/qcs/workitem")) {
                            //工作项
                            Intent intent = new Intent(MainActivity.this, WorkItemActivity.class);
                            // Most screens receive the entry's secSysFrame_id as the extra "id".
                            // The customer, grab-sheet and permission-gated entries send no extra.
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/qcs/qastask")) {
                            //质检项：
                            Intent intent = new Intent(MainActivity.this, SpecialTaskActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/qcs/worksheet")) {
                            //待办项
                            Intent intent = new Intent(MainActivity.this, TodoListActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/qcs/dispatch")) {
                            //工单调度
                            Intent intent = new Intent(MainActivity.this, DispatchCenterActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/qcs/projectwas")) {
                            //项目式工单
                            Intent intent = new Intent(MainActivity.this, ProjectWorkOrderActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/qcs/workflow")) {
                            //客诉工单
                            Intent intent = new Intent(MainActivity.this, ComplaintSheetActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/cim/cimtask")) {
                            //customers visit
                            Intent intent = new Intent(MainActivity.this, CustomerVisitActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/app/drafts")) {
                            //草稿
                            Intent intent = new Intent(MainActivity.this, DraftsActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/app/qastask")) {
                            //服务检查
                            Intent intent = new Intent(MainActivity.this, MainCheckTaskActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/app/mypub")) {
                            //我的发布
                            Intent intent = new Intent(MainActivity.this, MyPublishTaskActivity.class);
                            intent.putExtra("id", menuEntity.t.getSecSysFrame_id());
                            startActivity(intent);
                        } else if ("/eaf/device".equals(menuEntity.t.getUrl())) {
                            // Opens the task index only after the storage permission is granted.
                            requestStoragePermissionThenOpenTasks();
                        } else if ("/eaf/notice".equals(menuEntity.t.getUrl())) {
                            // The project id comes from the eaf_id preference written in
                            // showStaffInfo, and the token parameter is left with an empty value.
                            // Before showStaffInfo has run, the project id is whatever the
                            // preference held earlier.
                            String url = ApiUrls.EAF_NOTICE_URL;
                            url = url + "?projectID=" + SpUtils.getInstance().getString("eaf_id") + "&token=";
                            EAFWebActivity.start(MainActivity.this, url);
                        } else if ("/eaf/total".equals(menuEntity.t.getUrl())) {
                            String url = ApiUrls.EAF_TOTAL_URL;
                            url = url + "?projectID=" + SpUtils.getInstance().getString("eaf_id") + "&oneTab=1&token=";
                            EAFWebActivity.start(MainActivity.this, url);
                        } else if (menuEntity.t.getUrl().equals("/app/distribution")) {
                            // No screen opens here. The result comes back through showSsoToken or
                            // showSsoError and is then handled by messageHandler code 1 or 2.
                            presenter.loadSsoToken(MainActivity.this.token);
                        } else if ("/ret/satisfaction".equals(menuEntity.t.getUrl())) {
                            openSatisfactionSurvey();
                        } else if (menuEntity.t.getUrl().equals("/ret/customer")) {
                            Intent intent = new Intent(MainActivity.this, CustomerTagActivity.class);
                            startActivity(intent);
                        } else if (menuEntity.t.getUrl().equals("/was/grabsheet")) {
                            //抢工单
                            Intent intent = new Intent(MainActivity.this, RobWorkSheetCenterActivity.class);
                            startActivity(intent);
                        }
                    }
                }else{
                    ToastUtils.show(getResources().getString(R.string.software_exceptions_please_refresh_again));
                }
            }

            @Override
            public void refresh() {
                ToastUtils.show(getResources().getString(R.string.software_exceptions_please_refresh_again));
            }
        });
    }

    /**
     * Set to true by load-more and by events other than state 1, and set to false by the pull-down
     * and by state-1 events.
     */
    boolean refreshing;
    private MenuAdapter menuAdapter;
    /**
     * Backing list for the menu grid. The click handler looks items up by adapter position, so the
     * list must stay in step with what the adapter shows.
     */
    private List<MenuEntity> menuItems = new ArrayList<>();
    @Override
    public void showMenus(List menus) {
        // The refresh indicators are stopped first, so they end on both the empty and the filled
        // path.
        stopRefreshing();
        // A null or empty result empties the grid instead of keeping the old menus.
        if (ListUtils.isNullOrEmpty(menus)) {
            clearMenus();
            return;
        }
        menuItems.clear();
        menuItems.addAll(menus);
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        afterMenuUpdate();
    }

    private void afterMenuUpdate() {
    }

    private void requestStoragePermissionThenOpenTasks() {
        // Needs both rxPermissions and the injected errorHandler. A denial and a "never ask again"
        // each show their own toast.
        PermissionUtils.requestPermissions(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MainActivity.this, TaskIndexActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show(getResources().getString(R.string.failure_obtain_permission));
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermissions) {
                ToastUtils.show(getResources().getString(R.string.deny_access));
            }
        }, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void showMessage(String message) {
        // An error message also empties the grid, so after a failure the user sees no menus until
        // a reload succeeds.
        clearMenus();
        stopRefreshing();
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    private void clearMenus() {
        menuItems.clear();
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finishes whichever gesture is active, pull-down or load-more, and does nothing when neither
     * is running.
     */
    private void stopRefreshing() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    private StaffInfoEntity staffInfo;
    @Override
    public void showStaffInfo(final StaffInfoEntity staffEntity) {
        // Stored before the null check, so a null entity clears staffInfo. While it is null, the
        // title tap and the position selector do nothing.
        staffInfo = staffEntity;
        if (this.staffInfo != null) {
            // Any exception, for example a null department name, is printed and swallowed. Every
            // step after the failing one is then skipped.
            try {
                tvName.setText(this.staffInfo.getName());
                tvPhotoNum.setText(this.staffInfo.getPhone());
                // The last segment of the department path becomes the position label and the one
                // before it becomes the title. Example: "A-B-C" gives position "C" and title "B".
                // A single segment "C" sets only the position.
                String[] array = this.staffInfo.getDepartmentName().split("-");
                if (array.length - 1 >= 0) {
                    tvPosition.setText(array[array.length - 1]);
                }

                if (array.length - 2 >= 0) {
                    setTitleText(array[array.length - 2]);
                }
                // When push is not yet registered, push is resumed and the alias is set to
                // "KService_" plus the staff id.
                if (!JPushManager.registered) {
                    JPushInterface.resumePush(this);
                    JPushManager.getInstance().setAlias(this, "KService_" + staffEntity.getId());
                }
                JPushInterface.getRegistrationID(this);
                String account = SpUtils.getInstance().getString("userAccount"); //已经登录的账户
                // Read before the same key is set to true below. As a result, the selector for
                // several accounts is offered only the first time staff info loads for this stored
                // account.
                boolean isRepeat = SpUtils.getInstance().getBoolean(account);

                // These preferences are written before the position selector. eaf_id is later
                // read when the notice and total URLs are built.
                SpUtils.getInstance().put("employeeId", staffEntity.getId());
                SpUtils.getInstance().put("username", staffEntity.getTrueName());
                SpUtils.getInstance().put("userid", staffEntity.getSecUserId());
                SpUtils.getInstance().put(account, true);
                SpUtils.getInstance().put("eaf_id", String.valueOf(staffEntity.getZwid()));

                if (!isRepeat) {
                    //有多个企业账号
                    if (staffEntity.getAccounts() != null && staffEntity.getAccounts().size() > 1) {
                        // The selector is offered over the home, which goes on as for one position:
                        // keeping the position needs no reload, and a switch reloads it.
                        showPositionSelector();
                    }
                }
                // The upload service is started only when its task list is empty.
                if (UploadService.getInstance(this).getUploadTasks().size() == 0) {
                    UploadService.getInstance(this).start();
                }
                // Restarts the animation on every staff load. The previous scheduler is shut down
                // first, so two never run at once.
                startEllipseAnimation();
                // A project id of 0 means the staff member has no assigned project. The title then
                // comes from a project chosen earlier, or the city list opens to pick one. That
                // choice is handled in onActivityResult.
                if (this.staffInfo.getPropertyProjectId() == 0) {
                    if (SpUtils.getInstance().getInt("propertyprojectid", 0) != 0) {
                        setTitleText(SpUtils.getInstance().getString("villagetitle"));
                    }else {
                        // The arrow drawable shows that the title can be tapped to choose a
                        // project, which testOnArouter handles.
                        textViewTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.select_estate), null);
                        Intent intent = new Intent(this, CityListActivity.class);
                        intent.putExtra("orgframepath", StringUtils.isEmpty(this.staffInfo.getFramePath()) ? "": this.staffInfo.getFramePath());
                        startActivityForResult(intent, 0x000002);
                    }
                } else {
                    // An assigned project is saved, and the arrow is removed because the title is
                    // then not selectable.
                    SpUtils.getInstance().put("propertyprojectid", this.staffInfo.getPropertyProjectId());
                    textViewTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void showStaffError(String message) {
        if(refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if(refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.show(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending refresh or load-more indicators are closed when the screen leaves the
        // foreground.
        stopRefreshing();
    }

    /**
     * These dialog fields are set together when the binding dialog is first built. The phone and
     * code cases in onClick read them, so those cases rely on that dialog existing.
     */
    private BaseDialog bindPhoneDialog;
    private EditText phoneNumberEdit;
    private EditText verificationCodeEdit;
    private ImageView closeIcon;
    private CommonCountdownButton sendCodeButton;
    @OnClick({R.id.tv_name, R.id.rl_point, R.id.tv_position})
    @Override
    public void onClick(View v) {
        // Bound views such as the name, position and point area, and the dialog buttons, all reach
        // this method. Each is told apart by its id.
        switch (v.getId()) {
            case R.id.button:
                // The phone entry must be exactly 11 characters. Anything else shows a warning and
                // sends no request.
                if(phoneNumberEdit.getText().length() != 11) {
                    ToastUtils.showWarning("手机号码不正确");
                    return;
                }
                presenter.logout(phoneNumberEdit.getText().toString());
                break;
            case R.id.btn_sure:
                // An empty verification code is rejected. Otherwise the phone and code go to
                // loadMainData, and the result returns as message code 3.
                if(verificationCodeEdit.getText().length() == 0) {
                    ToastUtils.showWarning("请输入验证码");
                    return;
                }
                presenter.loadMainData(phoneNumberEdit.getText().toString(), verificationCodeEdit.getText().toString());
                break;
            case R.id.tv_position:
            case R.id.tv_name:
            case R.id.rl_point:
                showPositionSelector();
                break;
            case R.id.iv_icon_close:
                if(bindPhoneDialog != null) {
                    if(bindPhoneDialog.isShowing()) {
                        bindPhoneDialog.dismiss();
                    }
                }
                break;
        }

    }

    /**
     * Does nothing until staffInfo is set.
     */
    private void showPositionSelector() {
        if (staffInfo == null) {
            return;
        }
        // The staff id is passed to the selector fragment, which is shown with an empty tag.
        SelectPositionFragment fragment = new SelectPositionFragment(staffInfo.getId());
        fragment.show(getSupportFragmentManager(), "");
    }

    @OnClick({R.id.civ_header, R.id.iv_arrows_right, R.id.tv_position, R.id.textView_title})
    public void testOnArouter(View v) {
        switch (v.getId()) {
            // The avatar and the right arrow both open the personal center.
            case R.id.civ_header:
            case R.id.iv_arrows_right:
                Intent intent = new Intent(this, PersonCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.textView_title:
                // Tapping the title opens the city list only when the staff member has no assigned
                // project. Nothing happens until staffInfo is loaded.
                if(staffInfo != null && staffInfo.getPropertyProjectId() == 0) {
                    Intent intent1 = new Intent(this, CityListActivity.class);
                    intent1.putExtra("orgframepath", StringUtils.isEmpty(this.staffInfo.getFramePath()) ? "": this.staffInfo.getFramePath());
                    startActivityForResult(intent1, 0x000002);
                }
                break;
        }
    }

    private void openSatisfactionSurvey() {
        startActivity(new Intent(this, SatisfactionSurveyActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city-list request counts, and only when it returns the matching result code
        // 0x000002, which is 2. The title is then read from the villagetitle preference, which the
        // picked project is expected to have set.
        if(requestCode == 0x000002 && resultCode == 0x000002) {
            setTitleText(SpUtils.getInstance().getString("villagetitle"));
        }
    }

    private void showChangeIdDialog() {
        // Inflated without a parent, so the layout's root parameters apply only through the
        // dialog. The window width is then forced to match the screen.
        LinearLayout changeIdDialog = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_change_id, null);
        //设置弹出框
        Dialog dialog = new Dialog(this, R.style.changeIdDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(changeIdDialog);
        //设置弹出框占屏幕宽度
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        ListView listView = (ListView) changeIdDialog.findViewById(R.id.listView_id);
        ImageView image = (ImageView) changeIdDialog.findViewById(R.id.image_close);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        SpUtils.getInstance().getString("userAccount");
        // The adapter shows the positions list, passing -1 as its last argument.
        PositionAdapter positionAdapter = new PositionAdapter(MainActivity.this, positions, -1);
        listView.setAdapter(positionAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void showSsoError(String info) {
        // Message.obtain reuses pooled messages. The handler shows the error toast on the main
        // thread, whatever thread this callback runs on.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = info;
        messageHandler.sendMessage(message);
    }

    @Override
    public void showSsoToken(SsoTokenEntity info) {
        // The token entity is handled as code 1: either the binding dialog opens or the
        // distribution web page does.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = info;
        messageHandler.sendMessage(message);
    }

    @Override
    public void showJurisdictionError(String error) {
        // Code 5 starts the send-code countdown as well as showing the text, so it relies on
        // sendCodeButton having been built.
        Message message = Message.obtain();
        message.what = 5;
        message.obj = error;
        messageHandler.sendMessage(message);
    }

    @Override
    public void showDataError(String message) {
        Message message1 = Message.obtain();
        message1.what = 6;
        message1.obj = message;
        messageHandler.sendMessage(message1);
    }

    @Override
    public void showMainError(String message) {
        Message message1 = Message.obtain();
        message1.what = 3;
        message1.obj = message;
        messageHandler.sendMessage(message1);
    }

    @Override
    public void showMenuError(String message) {
        Message message1 = Message.obtain();
        message1.what = 4;
        message1.obj = message;
        messageHandler.sendMessage(message1);
    }

    @OnClick(R.id.relativeLayout_photo)
    public void Paizhao(View view) {
        // Storage, camera and audio are requested together, and the choice dialog opens only when
        // all are granted.
        PermissionUtils.requestPermissions(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                showPhotoChoiceDialog();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show(getResources().getString(R.string.failure_obtain_permission));
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermissions) {
                ToastUtils.show(getResources().getString(R.string.deny_access));
            }
        }, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private void showPhotoChoiceDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.setTwoButtonsRes(R.string.shoot_picture, R.string.character_describe, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The first button opens the camera screen in photo-first mode. The second opens
                // the other screen created with the argument 1.
                if (which == ActionSheetDialog.BUTTON_INDEX_1) {
                    Intent intent = new Intent(mActivity, TakePhotoActivity.class);
                    intent.putExtra("is_take_photo_first", true);
                    mActivity.startActivity(intent);
                } else if( which == ActionSheetDialog.BUTTON_INDEX_2) {
                    startActivity(WelvoVexActivity.createIntent(MainActivity.this, 1));
                }
            }
        });
        actionSheetDialog.getDialog().show();
    }

    @OnClick(R.id.textView_standard_in)
    public void onStandardViewClicked() {
        startActivity(new Intent(mActivity, RelateCheckStandardActivity.class));
    }

    @Override
    public void handleBundle(final Bundle savedInstanceState) {
        // Builds the activity component from the application's app component and an
        // RxPermissionsModule for this activity, then injects the @Inject fields such as
        // errorHandler.
        DaggerActivityComponent.builder()
                .appComponent(((BaseApplication)AppContextHolder.getApplication()).getAppComponent())
                .rxPermissionsModule(new RxPermissionsModule(this))
                .build()
                .inject(this);
    }

    /**
     * 启动三个省略号按顺序显示动画
     */

    private void startEllipseAnimation() throws Exception {
        // Stops any running scheduler first, so repeated staff loads never stack tick tasks.
        stopEllipseAnimation();
        scheduler = Executors.newScheduledThreadPool(1);
        // The scheduler only calls this object's run method, so no separate thread is started for
        // it. The first tick comes after 500 ms, then one every 500 ms.
        scheduler.scheduleAtFixedRate(new Thread() {
            @Override
            public void run() {
                ellipseHandler.sendEmptyMessage(0);
            }
        }, 500, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止省略号动画
     */

    private void stopEllipseAnimation() {
        // The field is cleared after shutdown, so a second call does nothing.
        if(scheduler!=null&&!scheduler.isShutdown()){
            scheduler.shutdown();
            scheduler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Shutdown stops further ticks. Unlike stopEllipseAnimation, this leaves the static field
        // set.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending message, so no queued dialog or toast runs against
        // the destroyed activity.
        messageHandler.removeCallbacksAndMessages(null);
        AppDatabase.getDatabase(this);
        // Releases the shared database instance. The next call to getDatabase will provide a fresh
        // one.
        AppDatabase.destroyInstance();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefreshEvent event){
        // State 1 re-reads the token from preferences before reloading, so loads after a new login
        // use the new token. Any other state keeps the current token.
        if(event.state==1){
            token = SpUtils.getInstance().getString("k-saas-token");
            refreshing = false;
        }else{
            refreshing = true;
        }
        presenter.loadMenus(token);
        presenter.loadStaffInfo(token);
    }

    @Override
    public void showJurisdiction(final List list) {
        // Only a non-empty list is stored. A null or empty one writes nothing and leaves the
        // stored rows and any refresh indicator as they were.
        boolean isLoadData = list != null && list.size() > 0;
        if (isLoadData) {
            AppDatabaseUtils.getInstance().insertJurisdiction(list, AppDatabase.getDatabase(this), new JurisdictionView.ActionCallbacks() {
                @Override
                public void onConfirm() {

                }

                // Both cancel and dismiss end the refresh indicators. Dismiss also asks the user
                // to refresh again.
                @Override
                public void onCancel() {
                    stopRefreshing();
                }

                @Override
                public void onDismiss() {
                    stopRefreshing();
                    ToastUtils.show(getResources().getString(R.string.software_exceptions_please_refresh_again));
                }
            });
        }
    }

}
