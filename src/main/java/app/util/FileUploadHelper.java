/*
 * Uploads a list of files as one multipart request, either subscribing at once or returning the
 * unstarted Flowable. Both methods build the same body with MultipartBuilder and the same Retrofit
 * upload service, so they send the same request. They differ only in who schedules and subscribes.
 */
package app.util;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 文件上传的帮助类
 */
public class FileUploadHelper
    {

    /**
     * Transformer c is applied before scheduling. The upload is subscribed on Schedulers.io(), and
     * subscriber receives results on AndroidSchedulers.mainThread().
     */
    public static void uploadFiles(List<File> fileList, LifecycleTransformer c, ResponseSubscriber subscriber)
        {
        MultipartBody body = MultipartBuilder.filesToMultipartBody(fileList);
        // The Retrofit Flowable is cold, so the request is sent only when subscribe runs here, and
        // the lifecycle transformer can then end it with the bound lifecycle.
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(body).compose(c).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        }

    public static Flowable<InfoResponse<List<String>>> buildUploadCall(List<File> fileList)
        {
        MultipartBody body = MultipartBuilder.filesToMultipartBody(fileList);
        // Nothing is scheduled, bound to a lifecycle or subscribed here; the caller must pick
        // threads and subscribe before any upload happens.
        return RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(body);
        }

    }
