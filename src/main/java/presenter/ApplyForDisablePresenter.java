/*
 * Submits an application body, optionally with attached files. disableWithFiles uploads all files
 * in one multipart request, turns the returned URLs into media entries on the body, then hands the
 * same body to disable, which posts it through the injected service. Both requests are bound to
 * the view's lifecycle and show a loading dialog through getContext2. The upload has to finish
 * first, because disable sends the media list that the upload result writes onto the body.
 */
package presenter;

import app.worksheet.ComplaintDisable;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.ApplicationInvalidComplaintBody;
import com.lorsara.kServiceApp.feature.modle.service.ApplyForDisableService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;

import app.network.RetryTransformers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ApplyForDisablePresenter extends BasePresenter<ComplaintDisable.View2>
        implements ComplaintDisable.Presenter {


    /**
     * Service used only by disable; it is set once, by the injected constructor.
     */
    private ApplyForDisableService applyService;

    @Inject
    public ApplyForDisablePresenter(ApplyForDisableService service) {
        this.applyService = service;
    }

    @Override
    public void disableWithFiles(List<File> files, ApplicationInvalidComplaintBody body) {
        // Every file goes into a single multipart body, so all files are uploaded in one request.
        MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(files);

        // The upload goes through a separately built Retrofit client rather than applyService; the
        // retry transformer wraps only this upload call and is applied before the lifecycle
        // binding.
        RetrofitUploadFileBuilder.buildRetrofit()
                .create(FileUploadService.class)
                .uploadFileWithRequestBody(multipartBody)
                .compose(RetryTransformers.defaultRetry())
                .compose(this.getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The upload reply is cast unchecked to a list of URL strings; a payload
                        // of another type throws a ClassCastException here.
                        handleResult((List<String>) o);
                    }

                    public void handleResult(List<String> result) {
                        List<ApplicationInvalidComplaintBody.MediasBean> mediaListBeans = new ArrayList();
                        ApplicationInvalidComplaintBody.MediasBean mediaListBean;
                        for (String url : result) {
                            mediaListBean = new ApplicationInvalidComplaintBody.MediasBean();
                            // The type is chosen only by suffix and is case-sensitive:
                            // "x/clip.mp4" gets 4, while "x/pic.jpg" or "x/clip.MP4" gets 2.
                            if(url.endsWith("mp4")) {
                                mediaListBean.setType(4);
                            } else {
                                mediaListBean.setType(2);
                            }
                            mediaListBean.setUrl(url);
                            mediaListBeans.add(mediaListBean);
                        }
                        // This replaces any media list the body already held; an empty upload
                        // result leaves an empty list, and disable is still called.
                        body.setMedias(mediaListBeans);
                        disable(body);
                    }

                    @Override
                    public void onFail(NetError e) {
                        // An upload failure only shows a toast; the base onFail is not called and
                        // disable is never reached, so nothing is submitted.
                        ToastUtils.showMessage(e.getMessage());
                    }
                }.setShowLaoding(true, ApplyForDisablePresenter.this.getView2().getContext2())));
    }


    @Override
    public void disable(ApplicationInvalidComplaintBody body) {

        // The body is posted as it is; on failure the base handler runs first and then the view
        // shows the message.
        this.applyService.applyForDisable(body)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        getView2().showSuccess();
                    }


                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showMessage(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));

    }
}
