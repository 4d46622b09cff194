/*
 * An Rx retry policy for retryWhen that waits before it subscribes again and counts attempts in a
 * field.
 */
package com.lorsara.arms.data.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * For retryWhen: a request that failed on the network (an IOException) is tried again after
 * retryDelaySeconds, at most maxRetries times; any other failure, and the last one, goes on to the
 * subscriber.
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    private final int maxRetries;
    private final long retryDelaySeconds;
    /**
     * The count never resets, so one instance allows maxRetries retries in total across all its
     * uses.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, long retryDelaySeconds) {
        this.maxRetries = maxRetries;
        this.retryDelaySeconds = retryDelaySeconds;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable throwable) {
                // Only IOExceptions raise the count. With maxRetries 2 and a delay of 3, three
                // IOExceptions give two waits of 3 seconds, and the third error then passes on.
                if (throwable instanceof IOException && ++retryCount <= maxRetries) {
                    // The timer's single item tells retryWhen to subscribe again; the error
                    // returned below ends the stream with that error.
                    return Flowable.timer(retryDelaySeconds, TimeUnit.SECONDS);
                }
                return Flowable.error(throwable);
            }
        });
    }
}
