/*
 * Lazily builds a single Retrofit instance for file uploads and hands the same one to every
 * caller. Its OkHttp client runs three interceptors in the order added, then uses Gson for bodies
 * and RxJava2 call adapters for results.
 */
package com.lorsara.kServiceApp.feature.modle.uploadFileNet;

import com.lorsara.arms.data.net.FragmentInjector;

import app.constants.ApiUrls;
import app.constants.HostSetting;

import log.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件上传的Retrofit: FileUploadService on the app's server (ApiUrls.apiHost). Its own client
 * carries the signed-in token (FragmentInjector, as RetrofitManager's clients) and allows the longer
 * times a video needs; HostSetting points it at the configured server like the other clients. Built
 * once and shared.
 *
 * The body-level log writes each request body a second time, into its buffer: the draft upload's
 * progress (UploadFileRequestBody) counts both writes and takes twice the file length as its total.
 */
public class RetrofitUploadFileBuilder {

    private static Retrofit retrofit;

    /**
     * Synchronized so that two first calls cannot each build a client; the base url is read only
     * at the first call.
     */
    public static synchronized Retrofit buildRetrofit() {
        if (retrofit == null) {
            // Application interceptors run in the order added, so the log, being last, sees the
            // request after the token and host interceptors have changed it.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new FragmentInjector())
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
                // Every log line, bodies included, goes to the "upload" tag at debug level.
                Logger.forTag("upload").debug(message);
            }
        });
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        return log;
    }
}
