/*
 * Extends BaseSubscriber. handleResult turns a reply into listener calls, and onError first maps
 * every throwable to a NetError with a fixed code, then lets BaseSubscriber pass it on.
 */
package com.lorsara.kServiceApp.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorsara.arms.base.BaseSubscriber;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.data.net.NetSubscriber;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Subscribes to a request and unwraps its InfoResponse for the listener: a reply with code 0 goes to
 * onSuccessResponse and then onSuccess(data); a refusal, and any failure of the request, goes to
 * onFail as a NetError.
 */
public class ResponseSubscriber<T> extends BaseSubscriber<InfoResponse<T>> {

    public ResponseSubscriber(NetSubscriber<T> listener) {
        super(listener);
    }

    @Override
    public void handleResult(InfoResponse<T> result) {
        // A missing listener or a missing reply is left to BaseSubscriber's handling.
        if (listener == null || result == null) {
            super.handleResult(result);
            return;
        }
        if (!result.isSuccess()) {
            // The numeric code becomes the string code, so a refusal with code 1003 reaches onFail
            // as "1003" with the server's message.
            listener.onFail(new NetError(result.getMessage(), String.valueOf(result.getCode())));
            return;
        }
        ((NetSubscriber<T>) listener).onSuccessResponse(result);
        listener.onSuccess(result.getData());
    }

    /**
     * Stops the request: nothing more reaches the listener.
     */
    public void cancel() {
        reload();
    }

    @Override
    public void onError(Throwable e) {
        // Mapping happens before BaseSubscriber sees the error, so listeners only ever get
        // NetError.
        super.onError(toNetError(e));
    }

    /**
     * The codes of ErrorMappingObserver; an HTTP error that carries the server's envelope (a 401
     * for a missing or expired token) keeps the server's code and message.
     */
    static NetError toNetError(Throwable e) {
        // Order matters only for types that overlap; SocketTimeoutException is not a
        // SocketException, so it is named separately.
        if (e instanceof NetError) {
            return (NetError) e;
        } else if (e instanceof UnknownHostException) {
            return new NetError(e, "-1");
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            return new NetError(e, "0");
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            return new NetError(e, "-6");
        } else if (e instanceof HttpException) {
            try {
                // The error body can be read only once, and any failure here (no body, not JSON)
                // lands in the catch.
                InfoResponse<?> reply = new Gson().fromJson(((HttpException) e).response().errorBody().string(), InfoResponse.class);
                // An envelope without a message is treated as a plain HTTP error, code "-7".
                if (reply != null && reply.getMessage() != null) {
                    return new NetError(reply.getMessage(), String.valueOf(reply.getCode()));
                }
            } catch (Exception ignored) {
                // not an envelope: reported as a plain HTTP error below
            }
            return new NetError(e, "-7");
        }
        return new NetError(e, "-5");
    }
}
