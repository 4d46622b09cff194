/*
 * Wraps a file's request body, picking video/mp4 or image/jpg as MultipartBuilder does, and passes
 * its content type and length through unchanged. When OkHttp writes it, the bytes go through a
 * CountingSink that adds each chunk to the shared entity's written-byte counter and, if a
 * subscriber is set, posts a progress update to the main thread. Because the counter lives in the
 * entity, several bodies built with the same entity report one combined progress.
 */
package com.lorsara.kServiceApp.feature.modle.uploadFileNet.requestbody;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import util.FileNameUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 支持进度回调的RequestBody,回调接口是FileUpLoadSubscriber
 */
public class UploadFileRequestBody extends RequestBody {

    private MultipartBody.Part body;
    private FileUpLoadSubscriber<InfoResponse<List<String>>> fileUploadObserver;
    private RequestBody mRequestBody;
    private CountingSink countingSink;
    private BufferedSink bufferedSink;

    private BaseDraftsEntity uploadEntity;
    private long bytesWritten = 0;

    public UploadFileRequestBody(File file, FileUpLoadSubscriber<InfoResponse<List<String>>> subscriber,
                                 BaseDraftsEntity entity) {

        if (FileNameUtils.getExtension(file.getName()).equals("mp4")) {
            mRequestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        } else {
            mRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        }

        // This part is only exposed through getBody; writeTo sends mRequestBody, not this part.
        body = MultipartBody.Part.createFormData("file",file.getName(), mRequestBody);
        this.fileUploadObserver = subscriber;
        this.uploadEntity = entity;
    }

    public MultipartBody.Part getBody() {
        return body;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {

        // A fresh sink is made on every write, but the count is not reset, so writing the same
        // body twice adds its bytes to the entity again.
        countingSink = new CountingSink(bufferedSink);
        this.bufferedSink = Okio.buffer(countingSink);

        mRequestBody.writeTo(this.bufferedSink);

        //刷新缓冲区，以确保将所有缓冲数据写入接收器
        this.bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink{

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            //父类的write方法会继续将数据写在缓冲区内
            super.write(source, byteCount);

            // Both branches add byteCount to the stored count: chunks of 8192 and 4000 bytes leave
            // it at 12192.
            long currentLength = uploadEntity.getBytesWritten();
            if (currentLength == 0){
                uploadEntity.setBytesWritten(byteCount);
            }else{
                uploadEntity.setBytesWritten(currentLength+byteCount);
            }

            // The total is twice the summed file length, so a 1000-byte upload reports against
            // 2000, and one full write starting from zero reaches 50%.
            final long length = uploadEntity.getFileLength()*2;

            // With no subscriber the count still grows but nothing is reported.
            if (fileUploadObserver!=null){
                // Delivered through observeOn(AndroidSchedulers.mainThread()), not on the writing thread.
                Observable.just(length).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The count is read when the callback runs, not when the chunk was
                        // written, so queued callbacks may all show the latest value.
                        fileUploadObserver.onProgressChange(uploadEntity.getBytesWritten(),length,uploadEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }
}
