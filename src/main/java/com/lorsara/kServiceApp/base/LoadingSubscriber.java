/*
 * Plugs into NetSubscriber. onBegin and onCompleted show and hide one reused LoadingDialog.
 * onError wraps any throwable into a NetError for onFail. onSuccessResponse fans out to two more
 * spellings. The context given with the flag is held for the subscriber's life.
 */
package com.lorsara.kServiceApp.base;

import android.app.Activity;
import android.content.Context;

import com.lorsara.arms.data.net.BaseResponse;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.data.net.NetResponse;
import com.lorsara.arms.data.net.NetResult;
import com.lorsara.arms.data.net.NetSubscriber;
import com.lorsara.lib_ui.widget.loadingdialog.LoadingDialog;

/**
 * The listener of a ResponseSubscriber: subclasses take the data in onSuccess and the failure in
 * onFail. With setShowLaoding(true, activity) a loading dialog shows while the request runs.
 */
public abstract class LoadingSubscriber<T> implements NetSubscriber<T> {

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
        // An application or service context gives false even when the flag is on, so no dialog is
        // tried there.
        return showLoading && context instanceof Activity;
    }

    @Override
    public void onBegin() {
        // The cast relies on onBegin being called only when isShowLoading is true; a non-Activity
        // context would throw here. A finishing activity gets no dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The dialog is created once and reused on later requests of the same subscriber.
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
    public void onError(Throwable e) {
        // Errors that are not NetError get code "-5", the same fallback code that
        // ResponseSubscriber uses.
        onFail(e instanceof NetError ? (NetError) e : new NetError(e, "-5"));
    }

    @Override
    public abstract void onSuccess(T data);

    /**
     * A refusal of the server or a failed request.
     */
    @Override
    public void onFail(NetError error) {
    }

    /**
     * The whole reply, before onSuccess. The other spellings (BaseResponse, NetResult) are called
     * from here in turn, so a subclass overrides whichever it names.
     */
    @Override
    public void onSuccessResponse(NetResponse<T> response) {
        // Each spelling casts the reply and calls the next; a subclass that overrides an earlier
        // one without super stops the later ones.
        onSuccessResponse((BaseResponse) response);
    }

    public void onSuccessResponse(BaseResponse response) {
        onSuccessResponse((NetResult) response);
    }

    public void onSuccessResponse(NetResult result) {
    }
}
