package com.lorsara.arms.data.net;

/**
 * The part of a request's listener that does not name the data type: failures and the envelope of
 * a successful reply. LoadingSubscriber adds the data and the loading dialog.
 */
public abstract class NetSubscriber {

    /**
     * A refusal of the server or a failed request.
     */
    public void onFail(NetError error) {
    }

    public void onError(Throwable e) {
        onFail(e instanceof NetError ? (NetError) e : new NetError(e, "-5"));
    }

    /**
     * The whole reply, before the data is handed on; it is also passed on as a NetResult, so a
     * subclass overrides whichever spelling it names.
     */
    public void onSuccessResponse(BaseResponse response) {
        onSuccessResponse((NetResult) response);
    }

    public void onSuccessResponse(NetResult result) {
    }
}
