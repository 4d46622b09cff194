/*
 * Saves a downloaded response body to a file while reporting progress to the abstract callbacks.
 * Each body passed to onNext starts an inner Observable that runs save on an io thread and
 * delivers its progress arrays, any error and the completion on the main thread. The inner
 * subscription is added to this observer, so disposing the observer disposes it too, and the copy
 * loop then stops at its next check. An error from the outer stream goes to onFail. Success is
 * reported when the inner copy completes, not when the outer stream does.
 */
package com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 下载回调: writes the downloaded body to the given file. The body is read on an io thread;
 * progress (bytes written, total bytes, -1 when unknown) and the result come on the main thread.
 * Disposing it stops the writing and its callbacks.
 */
public abstract class FileDownLoadSubscriber extends ResourceObserver<ResponseBody> {

    /**
     * Target of the copy, and the value handed to onSuccess.
     */
    private final File file;

    public FileDownLoadSubscriber(File file) {
        this.file = file;
    }

    @Override
    public void onNext(final ResponseBody body) {
        // add ties the inner subscription to this observer's disposal, so a dispose call also
        // cancels a copy that is still running.
        add(Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> emitter) throws Exception {
                save(body, emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<long[]>() {
                    @Override
                    public void accept(long[] progress) throws Exception {
                        // Index 0 is the bytes written so far and index 1 is the total from save.
                        onProgress(progress[0], progress[1]);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFail(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        onSuccess(file);
                    }
                }));
    }

    /**
     * Reports progress at each whole percent (at each chunk when the length is unknown).
     */
    private void save(ResponseBody body, ObservableEmitter<long[]> emitter) throws Exception {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // contentLength can be -1 when the length is unknown, so the total > 0 check below
        // switches to counting bytes.
        long total = body.contentLength();
        long current = 0;
        long reported = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            // isDisposed is checked before each read, so a disposed download stops after at most
            // one more chunk.
            for (int n; !emitter.isDisposed() && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                // Example with total 20000 and full 8192-byte reads: the percent values are 40, 81
                // and 100, so three progress events are sent. With an unknown length, current
                // grows on every read, so each chunk is reported.
                long percent = total > 0 ? current * 100 / total : current;
                if (percent != reported) {
                    reported = percent;
                    emitter.onNext(new long[]{current, total});
                }
            }
            out.flush();
        } finally {
            // The body is closed even when the write or a read throws. The exception then reaches
            // the error consumer and onFail.
            body.close();
        }
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }

    /**
     * Left empty on purpose, because onSuccess comes from the inner copy's completion.
     */
    @Override
    public void onComplete() {
    }

    //下载成功
    public abstract void onSuccess(File file);

    //下载失败
    public abstract void onFail(String errorInfo);

    //下载进度
    public abstract void onProgress(long currentSize, long totalSize);
}
