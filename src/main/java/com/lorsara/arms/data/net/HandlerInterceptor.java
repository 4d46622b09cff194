/*
 * Wraps a network config hook as an OkHttp interceptor that can replace the request before it goes
 * out and the response after it comes back.
 */
package com.lorsara.arms.data.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import storage.ServiceProvider;

/**
 * Lets the NetConfig's RequestResponseHandler rewrite each request before it is sent and each
 * response when it arrives.
 */
public class HandlerInterceptor implements Interceptor {

    private final ServiceProvider.RequestResponseHandler handler;

    public HandlerInterceptor(ServiceProvider.RequestResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A null from handleRequest keeps the original request.
        Request request = handler.handleRequest(chain.request(), chain);
        Response response = chain.proceed(request == null ? chain.request() : request);
        ResponseBody body = response.body();
        // The body is taken once from the response and passed in beside it. A null from
        // handleResponse keeps the original response.
        Response handled = handler.handleResponse(response, body, chain);
        return handled == null ? response : handled;
    }
}
