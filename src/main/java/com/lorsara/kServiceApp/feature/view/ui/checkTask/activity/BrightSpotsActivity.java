/*
 * Collects a written description and optional photos or videos for a check task's bright-spots
 * record, then submits it. Clicking confirm checks the text first. Without media it submits
 * straight through the presenter. With media it uploads the files to a file server and submits the
 * returned URLs. buildEntity assembles the payload on both paths. The describe widget holds all
 * user input and receives this activity's results. On success the activity closes itself and the
 * detail screen and posts a CheckTaskEvent.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.ItemWorksheetMediaBody;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.BrightSpotsEntity;
import com.lorsara.kServiceApp.feature.modle.event.CheckTaskEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import checktask.BrightSpotsContract;
import app.di.ComponentFactory;
import common.ActivityStack;
import app.network.RetryTransformers;
import app.presenter.BrightSpotsPresenter;
import app.ui.TitleBarUtils;
import util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 优秀亮点
 */
public class BrightSpotsActivity extends XDaggerActivity<BrightSpotsPresenter> implements BrightSpotsContract.BrightSpotsView {
    @BindView(R.id.itwd_describe)
    ItemTextWriteDescribePhotoView itwdCompleteDescribe;
    @BindView(R.id.btn_commit_confirm)
    Button btnCommitConfirm;
    /**
     * Task id read from the "id" extra, 0 when absent, and sent as a string with each submission.
     */
    private int taskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bright_spots;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        taskId = getIntent().getIntExtra("id", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.bright_spots_detail));
        itwdCompleteDescribe.setTagVisibily(false);
        // The widget starts in media mode 0 and type mode 0. onClick reads the mode back from the
        // widget rather than assuming 0, so the mode it sees can differ from this starting value.
        itwdCompleteDescribe.bindActivity(this).setMediaMode(0);
        itwdCompleteDescribe.setMediaTypeMode(0);
        itwdCompleteDescribe.setHintContent(getResources().getString(R.string.bright_spot_input_hint));
    }

    @Override
    public void inject(Bundle savedInstanceState) {
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showSuccess(String message) {
        ToastUtils.showShort(getResources().getString(R.string.bright_spot_success));
        // The detail screen held in the activity stack is closed along with this one, so neither
        // remains after a successful submit. The event posted afterwards lets any CheckTaskEvent
        // subscriber react to the new record.
        ActivityStack.getInstance().finishActivity(CheckTaskDetailActivity.class);
        finish();
        EventBus.getDefault().post(new CheckTaskEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mData) {
        super.onActivityResult(requestCode, resultCode, mData);
        // Every result is passed on to the describe widget, which was bound to this activity in
        // initData.
        itwdCompleteDescribe.onActivityResult(requestCode, resultCode, mData);
    }

    @OnClick(R.id.btn_commit_confirm)
    public void onClick() {
        // Text is required even when media is attached. An empty description stops here with a
        // toast, and nothing is uploaded.
        if (StringUtils.isEmpty(itwdCompleteDescribe.getContent())) {
            ToastUtils.showShort(getResources().getString(R.string.please_input_describe));
            return;
        }
        if (itwdCompleteDescribe.getImagesData().size() > 0) {
            //有照片 获取照片路径
            ArrayList<File> files = new ArrayList<>();
            //获取提交的文件路径
            switch (itwdCompleteDescribe.getMediaMode()) {
                case 2:
                    //拍照
                    for (int i = 0; i < itwdCompleteDescribe.getImagesData().size(); i++) {
                        String imageUrl = itwdCompleteDescribe.getImagesData().get(i);
                        files.add(new File(imageUrl));
                    }
                    break;
                case 4:
                    //视屏
                    //获取缩略图
                    for (int i = 0; i < itwdCompleteDescribe.getImagesData().size(); i++) {
                        String imageUrl = itwdCompleteDescribe.getImagesData().get(i);
                        // For video, each entry in the image list is used as a key into the
                        // video-path map, so the mapped video file is uploaded rather than the
                        // entry itself.
                        String videoPath = itwdCompleteDescribe.getMapVideoPath().get(imageUrl);
                        files.add(new File(videoPath));
                    }
                    break;
            }
            //上传多个文件到采集端
            MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(files);

            //上传到文件服务器
            RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(multipartBody)
                    .compose(RetryTransformers.defaultRetry())
                    .compose(bindToLifecycle())
                    .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                        // The response object is cast to a list of URL strings and handed to
                        // uploadSuccess, which performs the actual submission.
                        @Override
                        public void onSuccess(Object o) {
                            //上传附件成功
                            uploadSuccess((List<String>) o);
                        }

                        @Override
                        public void onFail(NetError error) {
                            ToastUtils.show("上传失败");
                        }
                    }.setShowLaoding(true, this)));
        } else {
            //无照片
            presenter.submitBrightSpots(String.valueOf(taskId), buildEntity(null));
        }
    }

    //上传照片成功
    public void uploadSuccess(List<String> urlList) {
        // This is the second step of the media path. It runs only after the upload has returned
        // the server URLs.
        presenter.submitBrightSpots(String.valueOf(taskId), buildEntity(urlList));
    }

    /**
     * Builds the body from the widget's text. On the no-media path urlList is null and medias
     * stays unset. Otherwise each URL becomes one item tagged with the current media mode and its
     * index, so two URLs give items with indices 0 and 1.
     */
    private BrightSpotsEntity buildEntity(List<String> urlList) {
        BrightSpotsEntity entity = new BrightSpotsEntity();
        entity.setContent(itwdCompleteDescribe.getContent());
        if (urlList != null) {
            List<ItemWorksheetMediaBody> medias = new ArrayList<>();
            for (int i = 0; i < urlList.size(); i++) {
                medias.add(new ItemWorksheetMediaBody(itwdCompleteDescribe.getMediaMode(), urlList.get(i), i));
            }
            entity.setMedias(medias);
        }
        return entity;
    }
}
