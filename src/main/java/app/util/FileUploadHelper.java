package app.util;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.trello.rxlifecycle2.c_2;

import hp.l_2;
import is.b_2;
import hs.a_2;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 文件上传的帮助类
 */
public class FileUploadHelper
    {

    /**
     * Transformer c is applied before scheduling. The upload is subscribed on b_2.b(), and
     * subscriber receives results on a_2.a().
     */
    public static void uploadFiles(List<File> fileList, c_2 c, ResponseSubscriber subscriber)
        {
        MultipartBody body = MultipartBuilder.filesToMultipartBody(fileList);
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(body).compose(c).subscribeOn
                (b_2.b()).observeOn(a_2.a()).subscribe(subscriber);
        }

    /**
     * Returns the call with no transformer or schedulers applied. The caller chooses threads and
     * subscribes.
     */
    public static l_2<InfoResponse<List<String>>> buildUploadCall(List<File> fileList)
        {
        MultipartBody body = MultipartBuilder.filesToMultipartBody(fileList);
        return RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(body);
        }

    }
