/*
 * Screen for assigning a special task: it shows the task type and description passed through
 * ARouter, lets the user pick an assignee from a two-level list and enter a reason with optional
 * media. The first pick asks presenter.loadDutyPersons for the list, which returns through
 * showPickerData and is cached in dutyList. Confirm validates the assignee and reason, uploads any
 * media first, then builds a WorkItemAssignBody from the uploaded URLs and calls
 * presenter.requestAssign. The outcome comes back through showAssignResult or showError.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;
import com.lorsara.kServiceApp.feature.modle.body.WorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rxview.RxViewHelper;

import common.ActivityStack;
import db.SpUtils;

import util.StringUtils;

import app.contract.WorkItemAssignContract2;
import app.di.ComponentFactory;
import app.network.RetryTransformers;
import app.ui.TitleBarUtils;
import app.wheel.LinkedWheelDialog;
import workitem.presenter.WorkItemAssignPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

@Route(path = "/workItem/QcsDispatchActivity")
public class QcsDispatchActivity extends XDaggerActivity<WorkItemAssignPresenter> implements WorkItemAssignContract2.WorkItemAssignView {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.itv_qcs_dispatch_title)
    ItemAllTextView itvQcsDispatchTitle;
    @BindView(R.id.itv_describe)
    ItemAllTextView itvDescribe;
    @BindView(R.id.itw_describle)
    ItemTextWriteDescribePhotoView itwdMedia;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.itv_duty)
    ItemTextWithArrowsView itvDuty;
    @Autowired
    public String taskType;
    @Autowired
    public int taskDispatch;
    @Autowired
    public String taskDes;
    @Autowired
    public int taskId;
    /**
     * Null until the first load; afterwards later taps reopen the picker from this cache without a
     * new request.
     */
    private ArrayList dutyList;
    private DataListEntity selectedDuty;
    /**
     * employeeId and positionId stay 0 until a picker selection sets them; buildAssignBody sends
     * them as they stand.
     */
    protected int employeeId;
    protected int positionId;

    /**
     * Read from SpUtils once, when the activity is constructed; 0 if nothing is stored.
     */
    private int propertyProjectId = SpUtils.getInstance().getInt("propertyprojectid", 0);

    @Override
    public void injectDependencies(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    @Override
    protected void initData() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // The screen's content is inflated into the shared refresh layout, and both refresh and
        // load-more are turned off, so the layout serves only as a container.
        refreshLayout.addView(getLayoutInflater().inflate(R.layout.activity_qcs_dispatch, null));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Autowired
    public int taskItemDivisionId;

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        // Must run before lines that read taskType and taskDes, or those fields are still null
        // when shown.
        ARouter.getInstance().inject(this);
        //设置默认提示
        itwdMedia.setTag(getResources().getString(R.string.describe_the_reason));
        // throttleFirst keeps only the first tap per second, so a double tap cannot open two
        // pickers or send two assign requests.
        addSubscription(RxViewHelper.clicks(itvDuty).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showDutyPicker(o)));
        addSubscription(RxViewHelper.clicks(btnConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> submitDispatch(o)));
        itwdMedia.bindActivity(this).setMediaMode(0);
        itwdMedia.setMediaTypeMode(0);
        itvQcsDispatchTitle.setContent(taskType);
        itvDescribe.setContent(taskDes);
    }
    private void showDutyPicker(Object o) throws Exception {
        if (dutyList != null) {
            showPickerData(dutyList);
        } else {
            // The list comes back asynchronously through showPickerData, which both caches it and
            // opens the picker.
            presenter.loadDutyPersons(propertyProjectId, "qcs", taskItemDivisionId, 0);
        }
    }
    private void submitDispatch(Object o) throws Exception {
        if (!validateInput()) {
            return;
        }
        //请求分派接口
        //没有图片，直接请求接口
        if (itwdMedia.getImagesData().size() == 0) {
            // With no media, the body still carries an empty medias list.
            List<ItemMediaBody> itemMediaBodies = new ArrayList<>();
            List<WorkItemAssignBody> workItemAssignBodies = new ArrayList<>();
            workItemAssignBodies.add(buildAssignBody(itemMediaBodies));
            presenter.requestAssign(workItemAssignBodies);
            return;
        }
        //有图片 先上传再请求
        List<File> files = new ArrayList<>();
        // Mode 2 uses each stored path as the file; mode 4 maps each stored path through
        // getMapVideoPath to its video file. Any other mode leaves files empty, and the upload is
        // still sent.
        switch (itwdMedia.getMediaMode()) {
            case 2:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    String path = itwdMedia.getImagesData().get(i);
                    files.add(new File(path));
                }
                break;
            case 4:
                for (int i = 0; i < itwdMedia.getImagesData().size(); i++) {
                    String path = itwdMedia.getImagesData().get(i);
                    files.add(new File(itwdMedia.getMapVideoPath().get(path)));
                }
                break;
        }
        MultipartBody body = MultipartBuilder.filesToMultipartBody(files);
        // The upload runs with a retry transformer and a loading indicator; only a successful
        // response leads on to the assign request.
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class)
                .uploadFileWithRequestBody(body)
                .compose(RetryTransformers.defaultRetry())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        ToastUtils.show("上传成功");
                        List<ItemMediaBody> itemMediaBodies = new ArrayList<>();
                        // Each returned URL becomes an ItemMediaBody with the current media mode
                        // and its list index, e.g. two URLs a and b give (mode, a, 0) and (mode,
                        // b, 1).
                        for (int i = 0; i < response.size(); i++) {
                            itemMediaBodies.add(new ItemMediaBody(itwdMedia.getMediaMode(), response.get(i), i));
                        }
                        List<WorkItemAssignBody> workItemAssignBodies = new ArrayList<>();
                        workItemAssignBodies.add(buildAssignBody(itemMediaBodies));
                        presenter.requestAssign(workItemAssignBodies);

                    }

                    @Override
                    public void onFail(NetError error) {
                        // After a failed upload nothing is assigned; the user has to confirm
                        // again.
                        ToastUtils.show("上传失败");
                    }
                }.setShowLaoding(true, this)));
    }

    private void initSwipeBack() {
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.qcs_dispatch_task));
    }
    /**
     * Checks the assignee first, then the reason, and shows only the message for the first one
     * that is empty.
     */
    private boolean validateInput() {
        String duty = itvDuty.getContent();
        String describe = itwdMedia.getContent();
        if (StringUtils.isEmpty(duty)) {
            ToastUtils.show(getResources().getString(R.string.qcs_please_qcs_dispatch_object));
            return false;
        }
        if (StringUtils.isEmpty(describe)) {
            ToastUtils.show(getResources().getString(R.string.qcs_dispatch_task_reason_tips));
            return false;
        }
        return true;
    }
    /**
     * The description comes from the media widget's text, not from taskDes.
     */
    private WorkItemAssignBody buildAssignBody(List<ItemMediaBody> itemMediaBodies) {
        WorkItemAssignBody body = new WorkItemAssignBody();
        body.setMedias(itemMediaBodies);
        body.setWorkItemId(taskId);
        body.setDescription(itwdMedia.getContent());
        body.setEmployeeId(employeeId);
        body.setPositionId(positionId);
        return body;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initSwipeBack();
    }

    /**
     * Posts ItemListEvent on the default EventBus, closes SpecialTaskCompleteActivity through
     * ActivityStack, then closes this screen.
     */
    @Override
    public void showAssignResult(Object response) {
        Toast.makeText(this, "成功", Toast.LENGTH_LONG).show();
        EventBus.getDefault().post(new ItemListEvent());
        ActivityStack.getInstance().finishActivity(SpecialTaskCompleteActivity.class);
        finish();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show("失败");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the media widget, so images or videos picked in another activity
        // reach it.
        itwdMedia.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Called by the presenter with a freshly loaded list and by showDutyPicker with the cached
     * one; each call builds a new wheel dialog.
     */
    @Override
    public void showPickerData(ArrayList dutyList) {
        this.dutyList = dutyList;
        LinkedWheelDialog dialog = new LinkedWheelDialog(this);
        dialog.setOnLinkedSelectListener(new LinkedWheelDialog.LinkedWheelListener() {
            @Override
            public void onSelect(DataListEntity parent, DataListEntity child) {
                // Only a full parent-and-child pick counts, e.g. parent A and child B show "A-B".
                // The child's id and departid become employeeId and positionId, and parseInt
                // throws NumberFormatException if either is not numeric.
                if(parent != null && child != null){
                    itvDuty.setContent(parent.getName() + "-" + child.getName());
                    selectedDuty = child;
                    employeeId = Integer.parseInt(selectedDuty.getId());
                    positionId = Integer.parseInt(selectedDuty.getDepartid());
                }
            }

            @Override
            public void onButton(int button) {
            }
        });
        dialog.setData(dutyList).show();
    }
}
