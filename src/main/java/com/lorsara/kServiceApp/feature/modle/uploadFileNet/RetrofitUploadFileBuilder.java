package com.lorsara.kServiceApp.feature.modle.uploadFileNet;

import android.text.TextUtils;

import app.constants.ApiUrls;
import app.constants.AppKeys;
import app.constants.HostSetting;

import db.SpUtils;

import log.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件上传的Retrofit: FileUploadService on the app's server (ApiUrls.apiHost). Its own client
 * carries the signed-in token and allows the longer times a video needs; HostSetting points it at
 * the configured server like the other clients. Built once and shared.
 *
 * The body-level log writes each request body a second time, into its buffer: the draft upload's
 * progress (UploadFileRequestBody) counts both writes and takes twice the file length as its total.
 */
public class RetrofitUploadFileBuilder {

    private static Retrofit retrofit;

    public static synchronized Retrofit buildRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(new HostSetting())
                    .addInterceptor(bodyLog())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiUrls.apiHost)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static HttpLoggingInterceptor bodyLog() {
        HttpLoggingInterceptor log = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.forTag("upload").debug(message);
            }
        });
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        return log;
    }

    /**
     * Sends the token stored at sign-in ("k-saas-token") as the header of the same name.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = SpUtils.getInstance().getString(AppKeys.tokenHeaderKey);
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().header(AppKeys.tokenHeaderKey, token).build());
        }
    }
}
