/*
 * Maps the reactive callbacks onto upload callbacks: onNext goes to onUploadSuccess, onError to
 * onUploadFail, and onComplete does nothing.
 */
package com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber;

import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 上传回调
 */
public abstract class FileUpLoadSubscriber<T> extends ResourceSubscriber<T>{

    @Override
    public void onNext(T o) {
        onUploadSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    @Override
    public void onComplete() {

    }

    public void onProgressChange(long current, long total, BaseDraftsEntity uploadEntity){
        // Long arithmetic truncates the percentage, so 1999 of 2000 gives 99; a total of zero
        // throws ArithmeticException.
        onProgress((int) (100 * current/total),uploadEntity);
    }
    //成功返回
    public abstract void onUploadSuccess(T o);

    //失败或错误方法可根据异常类型自定义
    public abstract void onUploadFail(Throwable e);

    //上传进度回调
    public abstract void onProgress(int index, BaseDraftsEntity uploadEntity);
}
