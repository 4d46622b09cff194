package com.lorsara.kServiceApp.base;

import android.app.Activity;
import android.content.Context;

import com.lorsara.arms.data.net.BaseResponse;
import com.lorsara.arms.data.net.NetCallback;
import com.lorsara.arms.data.net.NetResponse;
import com.lorsara.arms.data.net.NetSubscriber;
import com.lorsara.lib_ui.widget.loadingdialog.LoadingDialog;

/**
 * The listener of a ResponseSubscriber: subclasses take the data in onSuccess and the failure in
 * onFail. With setShowLaoding(true, activity) a loading dialog shows while the request runs.
 */
public abstract class LoadingSubscriber<T> extends NetSubscriber implements NetCallback<T> {

    private boolean showLoading;
    private Context context;
    private LoadingDialog loadingDialog;

    public LoadingSubscriber<T> setShowLaoding(boolean showLoading, Context context) {
        this.showLoading = showLoading;
        this.context = context;
        return this;
    }

    @Override
    public boolean isShowLoading() {
        return showLoading && context instanceof Activity;
    }

    @Override
    public void onBegin() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void onCompleted() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public abstract void onSuccess(T data);

    /**
     * The whole reply, before onSuccess; passed on as a BaseResponse (see NetSubscriber).
     */
    @Override
    public void onSuccessResponse(NetResponse<T> response) {
        onSuccessResponse((BaseResponse) response);
    }
}
