/*
 * Adds the stored session token to each request as a header. The token is read again for every
 * request, so sign-in and sign-out take effect at once.
 */
package com.lorsara.arms.data.net;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import db.SpUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session token stored at sign-in (SpUtils "k-saas-token") as the header
 * "k-saas-token" on every request; before sign-in the request goes without it.
 */
public class HeaderInterceptor implements Interceptor {

    public static final String TOKEN_KEY = "k-saas-token";

    /**
     * Kept for subclasses; the token comes from SpUtils, not from this context.
     */
    protected final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A missing SpUtils instance counts as no token.
        String token = SpUtils.getInstance() == null ? null : SpUtils.getInstance().getString(TOKEN_KEY);
        // A header that is already set is left as it is, so a token set by the caller is not
        // overwritten.
        if (TextUtils.isEmpty(token) || request.header(TOKEN_KEY) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(TOKEN_KEY, token).build());
    }
}
