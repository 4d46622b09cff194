/*
 * Lets the user send a suggestion for a standard by picking a kind, writing a description of up to
 * 500 characters, attaching media and confirming. Clicking the kind opens
 * RelateCheckStandardActivity, and the choice comes back as a CheckStandardEntity through
 * onMessageEvent, which fills the kind field and taskItemDivisionId. Committing needs at least one
 * media item and a confirmation in the dialog. uploadFilesAndSubmit then uploads the files as one
 * multipart request and, with the strings it returns, posts the body built by buildUpBody. The
 * RetrofitManager made in initPresenter must exist before that second request, and activity
 * results reach the media widget only through onActivityResult.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.BaseResponse;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;
import com.lorsara.kServiceApp.feature.modle.body.UpCheckStandardBody;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoUpView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import annotation.BindEventBus;
import app.dialog.TipDialog;
import app.network.RetryTransformers;
import app.ui.TitleBarUtils;
import cache.LruMemoryCache;
import com.jakewharton.rxbinding2.view.RxView;
import storage.RetrofitManager;
import storage.ServiceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.Retrofit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CheckStandardUpActivity extends XDaggerActivity {

    @BindView(R.id.itv_kind)
    ItemAllTextView itvKind;
    @BindView(R.id.itwd_des)
    ItemTextWriteDescribeView itwdDes;
    @BindView(R.id.ipuv_mideo)
    ItemPhotoUpView ipuvMideo;
    @BindView(R.id.btn_commit_confirm)
    Button btnCommitConfirm;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initPresenter during initData(Bundle); submitStandard uses it, so it must be set
     * before any commit.
     */
    private RetrofitManager retrofitManager;
    /**
     * Zero until onMessageEvent sets it; buildUpBody treats 0 as no standard chosen and leaves the
     * body field unset.
     */
    private int taskItemDivisionId;

    /**
     * Nothing is injected here; the network manager is created by hand in initPresenter.
     */
    @Override
    public void injectComponent(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_righttext_content;
    }

    @Override
    protected void initData() {
        // The page body is inflated into the shared refresh layout with refresh and load-more off,
        // the same way CheckStandardActivity does it.
        SmartRefreshLayout smartRefreshLayout=findViewById(R.id.refreshLayout);
        smartRefreshLayout.addView(getLayoutInflater().inflate(R.layout.activity_check_standard_up,null));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSwipeBack();
    }

    private void initSwipeBack() {

        TitleBarUtils.setCenterText(this, "标准建议");
        TitleBarUtils.enableBackNavigation(this);
        titleBar.getRightTextView().setText("上传记录");
        // Caps the description at 500 characters.
        itwdDes.setMaxLen(500);

        initPresenter();

        // Same action mapping as CheckStandardActivity, except that 3 opens
        // CheckStandardUpRecordActivity.
        titleBar.setListener(
                (v, action, extra) -> {
                    switch (action) {
                        case 1:
                        case 2:
                            onBackPressed();
                            break;
                        case 3:
                            startActivity(new Intent(mActivity, CheckStandardUpRecordActivity.class));
                            break;

                    }
                });

        // The widget is tied to this activity, whose onActivityResult forwards to it, and starts
        // in media mode 0; the mode read back at upload time decides how files are collected.
        ipuvMideo.attachActivity(this)
                .setMediaMode(0);

        CheckStandardUpActivity activity = this;

        //因为人为因素可能快速点击两次,取第一次的
        addDisposable(RxView
                .clicks(itvKind)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> activity.openRelateActivity(o)));

        // With throttleFirst over one second, clicks at 0 ms, 400 ms and 1200 ms let through the
        // first and third only; each subscription is handed to addDisposable.
        addDisposable(RxView
                .clicks(btnCommitConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> activity.onCommitClick(o)));
    }


    private void openRelateActivity(Object o) throws Exception {
        //打开核查标准页面
        startActivity(new Intent(mActivity, RelateCheckStandardActivity.class));
    }


    /**
     * Checks only that media was picked; an empty description or an unset kind still reaches the
     * dialog.
     */
    private void onCommitClick(Object o) throws Exception {
        //验证输入数据是否符合规则
        if (ipuvMideo.getImagesData().size() == 0) {
            ToastUtils.showToast("上传媒体文件");
            return;
        }
        showTipsDialog();
    }

    private void uploadFilesAndSubmit() {
        //1：先上传多媒体文件  2:调用上传api
        //多媒体文件
        List<File> files = new ArrayList<>();
        // The files depend on the media mode at submit time: in mode 4 each item is a key into
        // getMapVideoPath and the mapped path is uploaded, in mode 2 each item is itself a file
        // path, and in any other mode the list stays empty.
        switch (ipuvMideo.getMediaMode()){
            case 4:
                for (int i = 0; i <ipuvMideo.getImagesData().size(); i++) {
                    String key=ipuvMideo.getImagesData().get(i);
                    File file = new File(ipuvMideo.getMapVideoPath().get(key));
                    files.add(file);
                }
                break;
            case 2:
                for (int i = 0; i <ipuvMideo.getImagesData().size(); i++) {
                    String key=ipuvMideo.getImagesData().get(i);
                    File file = new File(key);
                    files.add(file);
                }
                break;
        }

        //上传多个文件
        MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(files);
        // A separate Retrofit instance sends the multipart body; the list of strings it returns is
        // used as the uploaded media URLs.
        Retrofit retrofit = RetrofitUploadFileBuilder.buildRetrofit();
        FileUploadService service = retrofit.create(FileUploadService.class);
        Flowable<InfoResponse<List<String>>> observable =
                service.uploadFileWithRequestBody(multipartBody);
        // Upload and submit are chained: only a successful upload calls submitStandard, and a
        // failed upload shows a toast and sends nothing.
        observable.compose(RetryTransformers.defaultRetry())
                .compose(this.bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        submitStandard(data);
                    }

                    // The second request runs inside the first one's success callback, so its body
                    // uses the returned URLs in order together with the media mode read at this
                    // moment.
                    public void submitStandard(List<String> data) {
                        ToastUtils.showToast("上传成功");
                        retrofitManager.createService(Api.class)
                                .upCheckStandard(buildUpBody(ipuvMideo.getMediaMode(), data))
                                .compose(RetryTransformers.defaultRetry())
                                .compose(CheckStandardUpActivity.this.bindUntilDestroy())
                                .subscribe(new ResponseSubscriber(new LoadingSubscriber<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {

                                    }

                                    @Override
                                    public void onSuccessResponse(BaseResponse response) {
                                        super.onSuccessResponse(response);
                                        ToastUtils.showToast(getResources().getString(R.string.standard_submit_success));
                                        finish();
                                    }

                                    @Override
                                    public void onFail(NetError error) {
                                        super.onFail(error);
                                        ToastUtils.showToast(error.getMessage());
                                    }
                                }));
                    }

                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.showToast("上传失败");
                    }
                }.setShowLaoding(true, this)));
    }

    /**
     * 生成标准建议的提交内容
     *
     * @param mediaType 媒体类型
     * @param mediaUrls 已上传的媒体地址
     */
    private UpCheckStandardBody buildUpBody(int mediaType, List<String> mediaUrls) {
        // Each URL becomes one media entry with the same type and its list index as third value:
        // URLs [a, b] in mode 2 give (2, a, 0) and (2, b, 1).
        List<ItemMediaBody> itemMediaDTOS = new ArrayList<>();
        for (int i = 0; i < mediaUrls.size(); i++) {
            itemMediaDTOS.add(new ItemMediaBody(mediaType, mediaUrls.get(i), i));
        }
        UpCheckStandardBody upCheckStandardBody = new UpCheckStandardBody();
        upCheckStandardBody.setDescription(itwdDes.getContent());
        // The division id is set only when a standard was picked; otherwise the body keeps its own
        // default for that field.
        if (taskItemDivisionId != 0) {
            upCheckStandardBody.setTaskItemDivisionId(taskItemDivisionId);
        }
        upCheckStandardBody.setMedias(itemMediaDTOS);
        return upCheckStandardBody;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the media widget as well.
        ipuvMideo.onActivityResult(requestCode, resultCode, data);
    }

    private void initPresenter() {

        // A fresh RetrofitManager using LruMemoryCache's single instance, configured with a new
        // NetConfig.
        retrofitManager =  new RetrofitManager(this, LruMemoryCache.getInstance());

        retrofitManager.setConfig(new ServiceProvider.NetConfig() );
    }


    /**
     * Runs on the main thread, so the views can be updated directly; a null entity is ignored, and
     * a later selection overwrites the earlier name and id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckStandardEntity entity) {

        if (entity != null){

            itvKind.setContent(entity.getName());
            taskItemDivisionId = entity.getId();
        }
    }


    /**
     * Only the callback value 2 starts the upload; any other value does nothing here.
     */
    private void showTipsDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleVisible(false);
        tipDialog.setMessage(R.string.standard_recommendations_tips);
        tipDialog.setButtons(R.string.cancel, R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 2:
                        uploadFilesAndSubmit();
                        break;

                    default:
                        break;
                }
            }
        });
        tipDialog.getDialog().show();
    }
}
