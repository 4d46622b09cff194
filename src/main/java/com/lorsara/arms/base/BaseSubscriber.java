/*
 * Adapts an RxJava ResourceSubscriber to a NetCallback. onStart may signal onBegin. Each onNext
 * item goes through handleResult to onSuccess, or to onFail when the item is null. onError
 * forwards the throwable and then calls onComplete itself, so the subscriber ends up disposed
 * after both errors and normal completion. Every callback checks for a null listener first, so a
 * subscriber built with null simply drops its events.
 */
package com.lorsara.arms.base;

import android.util.Log;

import com.lorsara.arms.data.net.BaseResponse;
import com.lorsara.arms.data.net.NetCallback;
import com.lorsara.arms.data.net.NetError;

import contract.Reloadable;

public class BaseSubscriber<T extends BaseResponse> extends io.reactivex.subscribers.ResourceSubscriber implements Reloadable {
    private static final String TAG="BaseSubscriber";
    protected NetCallback listener;

    @Override
    public void onNext(Object data) {
        // The cast is unchecked and erases to BaseResponse, so an item of any other type fails
        // here with ClassCastException.
        handleResult((T) data);
    }

    public BaseSubscriber(NetCallback listeners) {
        listener = listeners;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(listener!=null&&listener.isShowLoading()) {
            beginLoading();
        }
    }

    public void beginLoading(){
        Log.i("TTTTTT","onBegin");
        if(listener!=null)
            listener.onBegin();
    }

    @Override
    public void onError(Throwable e) {
        Log.i("TTTTTT","onError:"+e.toString());
        if(listener!=null)
            listener.onError(e);
        onComplete();
    }

    @Override
    public void onComplete() {
        // onCompleted fires only for listeners that ask for loading, which mirrors the onBegin
        // call made in onStart.
        if(listener!=null&&listener.isShowLoading()){
            if(listener!=null)
                listener.onCompleted();
        }
        if(!isDisposed())
            dispose();
    }

    public void handleResult(T result) {
        Log.i(TAG,"onNext");
        if(listener!=null) {
            if (result!=null) {
                listener.onSuccess(result);
            }else {
                listener.onFail(new NetError("数据为空","-3"));
            }
        }
    }
    /**
     * 用于取消任务
     */
    @Override
    public void reload() {
        if(!isDisposed()){
            Log.d("TTTTTTTTT","onCancelProgress");
            dispose();
        }
    }
}
