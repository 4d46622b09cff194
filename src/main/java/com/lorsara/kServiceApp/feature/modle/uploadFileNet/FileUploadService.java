package com.lorsara.kServiceApp.feature.modle.uploadFileNet;

import com.lorsara.kServiceApp.base.InfoResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 上传入口
 */
public interface FileUploadService {
    /**
     * 使用MultipartBody上传
     */
    @POST("/maapi/sys/file/upload?category=Qcs")
    Flowable<InfoResponse<List<String>>> uploadFileWithRequestBody(@Body MultipartBody multipartBody);

    /**
     * 草稿中上传
     */
    @POST("/maapi/sys/file/upload?category=Qcs")
    Flowable<InfoResponse<List<String>>> uploadFileInDraftWithRequestBody(@Body MultipartBody multipartBody);

    //下载
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 使用MultipartBody.Part上传
     */
    @Multipart
    @POST("/maapi/sys/file/upload?category=Qcs")
    Flowable<InfoResponse<String>> uploadFilesWithParts(@Part List<MultipartBody.Part> multipartBodyPart);
}
