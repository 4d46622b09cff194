/*
 * Turns a list of files into upload request bodies in three shapes: a form body with parts named
 * file0, file1 and so on, a list of parts that all share the name "file", and a form body of
 * UploadFileRequestBody parts that report progress. The progress variant also sums the file sizes
 * into the entity's file length, which those parts read as their total. All of its parts share one
 * subscriber and one entity, so their byte counts add up across files.
 */
package com.lorsara.kServiceApp.feature.modle.uploadFileNet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.requestbody.UploadFileRequestBody;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import util.FileNameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * MultipartBody构建类
 */
public class MultipartBuilder {

    /**
     * 直接采用File集合构造MultipartBody
     */
    public static MultipartBody filesToMultipartBody(List<File> files){
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();

        RequestBody body ;
        String name;
        for(int i = 0;i < files.size();i++){
            File file = files.get(i);
            // Only a getExtension result of exactly "mp4" is sent as video/mp4; every other file is sent
            // as image/jpg.
            if (FileNameUtils.getExtension(file.getName()).equals("mp4")) {
                body = RequestBody.create(MediaType.parse("video/mp4"), file);
            } else {
                body = RequestBody.create(MediaType.parse("image/jpg"), file);
            }
            // The index makes each part name unique: three files become file0, file1 and file2.
            name = "file"+i;
            multipartBuilder.addFormDataPart(name,file.getName(),body);
        }

        // FORM sends multipart/form-data instead of OkHttp's default multipart/mixed; with an
        // empty list, build() throws IllegalStateException because no part was added.
        multipartBuilder.setType(MultipartBody.FORM);
        return multipartBuilder.build();
    }

    /**
     * 将File集合转为MultipartBody.Part集合
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files){
        RequestBody body ;
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for(File file:files){
            if (FileNameUtils.getExtension(file.getName()).equals("mp4")) {
                body = RequestBody.create(MediaType.parse("video/mp4"), file);
            } else {
                body = RequestBody.create(MediaType.parse("image/jpg"), file);
            }
            // Unlike filesToMultipartBody, every part here uses the same field name "file".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),body);
            parts.add(part);
        }
        return parts;
    }

    /**
     * 返回支持进度回调的多文件上传Multipartbody，请求体采用的RequestBody是UploadFileRequestBody
     */
    public static MultipartBody filesToMultipartForUploadBody(List<File> files,
                                          FileUpLoadSubscriber<InfoResponse<List<String>>> subscriber,
                                                              BaseDraftsEntity entity){
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();

        RequestBody body ;
        String name;
        long allLength = 0;
        for(int i = 0;i < files.size();i++){
            File file = files.get(i);
            allLength += file.length();
            body = new UploadFileRequestBody(file,subscriber,entity);
            name = "file"+i;
            multipartBuilder.addFormDataPart(name,file.getName(),body);
        }
        // This must be set before the body is written, since each part's progress total is taken
        // from this length; files of 300 and 700 bytes give 1000.
        entity.setFileLength(allLength);

        multipartBuilder.setType(MultipartBody.FORM);
        return multipartBuilder.build();
    }
}
