/*
 * Turns any error from a subscribed request into a NetError with a short code string and passes it
 * to onFail, which a subclass overrides to react.
 */
package app.network;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.lorsara.arms.data.net.ApiSubscriber;
import com.lorsara.arms.data.net.NetError;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ErrorMappingObserver<T> extends ApiSubscriber<T> {

    @Override
    public void onFail(NetError error) {

    }

    @Override
    public void checkReLogin(String code, String msg) {

    }

    @Override
    public boolean isCheckReLogin(HttpException ex) {
        // Returns false, so the re-login callback in onError runs only in a subclass that
        // overrides this.
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // A null error is dropped without calling onFail, and an error that is already a NetError
        // passes through unchanged.
        if (e != null) {
            NetError error;
            if (!(e instanceof NetError)) {
                if (e instanceof UnknownHostException) {
                    error = new NetError(e, "-1");
                    //Tips:  没有网络
                } else if (e instanceof JSONException || e instanceof JsonParseException || e instanceof JsonSyntaxException) {
                    error = new NetError(e, "0");
                    //Tips: 解析错误
                } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
                    //Tips: Socket异常
                    error = new NetError(e, "-6");
                } else if (e instanceof HttpException) {
                    if (isCheckReLogin((HttpException) e)) {
                        checkReLogin("401", "checkout");
                    }
                    error = new NetError(e, "-7");
                } else {
                    // Anything not matched above gets -5.
                    error = new NetError(e, "-5");
                }
            } else {
                error = (NetError) e;
            }
            onFail(error);
        }
    }

}
