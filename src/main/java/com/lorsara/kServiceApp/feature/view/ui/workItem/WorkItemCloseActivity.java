/*
 * Closes a work item after the user enters a reason and, optionally, attaches media. closeTask
 * requires a reason. Without media, it calls the presenter at once; with media, it builds a file
 * list according to the widget's media mode, uploads the files as multipart with retry and
 * lifecycle binding, and calls the presenter once the upload succeeds. The intent must carry
 * "title", "describe" and "workitemid", and onCloseSuccess then closes the related detail screens
 * and notifies list subscribers.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.CloseWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskCompleteActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import app.di.ComponentFactory;
import app.network.RetryTransformers;
import app.ui.TitleBarUtils;
import app.worksheet.contract.CloseWorkSheetContracts;

import common.ActivityStack;

import util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import workitem.presenter.CloseWorkSheetPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/*工单关闭*/
public class WorkItemCloseActivity extends XDaggerActivity<CloseWorkSheetPresenter> implements CloseWorkSheetContracts.CloseWorkSheetView {
    @BindView(R.id.itv_title)
    ItemAllTextView title;
    @BindView(R.id.itv_describe)
    ItemAllTextView taskDescribe;
    @BindView(R.id.itw_describle)
    ItemTextWriteDescribePhotoView closeReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_work_sheet;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.qcs_close_task));

        closeReason.setTag(getResources().getString(R.string.qcs_close_task_title));
        closeReason.bindActivity(this).setMediaMode(0);
        closeReason.setMediaTypeMode(0);
        closeReason.setHintContent(getResources().getString(R.string.qcs_please_input_close_task_reason));

        title.setContent(getIntent().getStringExtra("title"));
        taskDescribe.setContent(getIntent().getStringExtra("describe"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results through to the reason widget, so media it picked by starting another
        // activity reach its image data.
        closeReason.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_confirm)
    public void closeTask() {
        // An empty reason stops the close here, before any upload or presenter call.
        if (StringUtils.isEmpty(closeReason.getContent())) {
            ToastUtils.show(getResources().getString(R.string.qcs_please_input_close_task_reason));
            return;
        }

        final CloseWorkSheetBody closeWorkSheetBody = new CloseWorkSheetBody();
        closeWorkSheetBody.setContent(closeReason.getContent());
        // Without attachments, no upload is done and the body carries only the reason text.
        if (closeReason.getImagesData().size() == 0) {
            presenter.closeWorkSheet(getIntent().getStringExtra("workitemid"), closeWorkSheetBody);
            return;
        }

        List<File> files = new ArrayList<>();
        // mode 4 uploads the files mapped to each entry, mode 2 the entries' own paths
        switch (closeReason.getMediaMode()) {
            case 4:
                for (int i = 0; i < closeReason.getImagesData().size(); i++) {
                    String imagePath = (String) closeReason.getImagesData().get(i);
                    // In this mode each entry is a key into getMapVideoPath, and the mapped path
                    // is the file that is uploaded.
                    files.add(new File((String) closeReason.getMapVideoPath().get(imagePath)));
                }
                break;
            case 2:
                for (int i = 0; i < closeReason.getImagesData().size(); i++) {
                    String imagePath = (String) closeReason.getImagesData().get(i);
                    files.add(new File(imagePath));
                }
                break;
            default:
                break;
        }

        // Every collected file goes into one multipart body and one upload request; the presenter
        // is called only from the success callback.
        MultipartBody body = MultipartBuilder.filesToMultipartBody(files);
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class)
                .uploadFileWithRequestBody(body)
                .compose(RetryTransformers.defaultRetry())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // The upload result is treated as a list of strings, one per uploaded
                        // file.
                        handleResult((List<String>) data);

                    }

                    public void handleResult(List<String> result) {
                        ToastUtils.show(getResources().getString(R.string.upload_success));

                        List<ItemMediaBody> itemMediaBodies = new ArrayList<>();
                        // Each returned string is wrapped with the current media mode and its list
                        // position. For example, two results become entries with order 0 and 1.
                        for (int i = 0; i < result.size(); i++) {
                            ItemMediaBody body = new ItemMediaBody(closeReason.getMediaMode(), result.get(i), i);
                            itemMediaBodies.add(body);
                        }
                        closeWorkSheetBody.setMedias(itemMediaBodies);
                        presenter.closeWorkSheet(getIntent().getStringExtra("workitemid"), closeWorkSheetBody);
                    }

                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.show(getResources().getString(R.string.upload_failed));
                    }
                }.setShowLaoding(true, this)));
    }

    @Override
    public void onCloseSuccess() {
        // Detail screens are finished on both activity stacks, and an ItemListEvent is posted, so
        // subscribers can reload their lists before this screen finishes.
        ActivityStack.getSecondaryInstance().finishActivity(WorkItemDetailActivity.class);
        EventBus.getDefault().post(new ItemListEvent());
        ActivityStack.getInstance().finishActivity(WorkItemDetailActivity.class);
        ActivityStack.getInstance().finishActivity(SpecialTaskCompleteActivity.class);
        finish();
        ToastUtils.show(getResources().getString(R.string.qcs_close_task_success));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

}
