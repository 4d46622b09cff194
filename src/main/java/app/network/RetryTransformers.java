/*
 * Builds reusable FlowableTransformers that subscribe upstream on the RxJava io scheduler and
 * deliver items on the Android main thread. applyRetry additionally resubscribes through
 * RetryWithDelay when the stream fails, and defaultRetry is applyRetry with both arguments set to
 * 3.
 */
package app.network;

import com.lorsara.arms.data.net.BaseModel;
import com.lorsara.arms.data.net.RetryWithDelay;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RetryTransformers {
    /**
     * Callers that need other limits call applyRetry directly; what count and time mean is decided
     * by RetryWithDelay.
     */
    public static <T extends BaseModel> FlowableTransformer<T, T> defaultRetry() {
        return applyRetry(3, 3);
    }

    public static <T> FlowableTransformer<T, T> applySchedulers(final int count, final long time) {
        return new FlowableTransformer<T, T>() {

            // The raw Publisher return type compiles because Flowable implements Publisher.
            @Override
            public Publisher apply(Flowable<T> upstream) {
                return applyTo(upstream);
            }

            public Flowable<T> applyTo(Flowable<T> observable) {
                return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(new Function<T, Flowable<T>>() {

                            @Override
                            public Flowable<T> apply(T t) throws Exception {
                                // Wrapping each item in Flowable.just makes the flatMap pass every
                                // item through unchanged, one for one.
                                return toObservable(t);
                            }

                            public Flowable<T> toObservable(T t)
                                    throws Exception {
                                return Flowable.just(t);
                            }
                        })
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }


    public static <T extends BaseModel> FlowableTransformer<T, T> applyRetry(final int count, final long time) {
        return new FlowableTransformer<T, T>() {

            @Override
            public Publisher apply(Flowable<T> upstream) {
                return applyTo(upstream);
            }

            // retryWhen sits after subscribeOn and before observeOn, so each retry resubscribes
            // the whole upstream on the io scheduler while results still arrive on the main
            // thread.
            public Flowable<T> applyTo(Flowable<T> observable) {
                return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(new Function<T, Flowable<T>>() {

                            @Override
                            public Flowable<T> apply(T t) throws Exception {
                                return toObservable(t);
                            }

                            public Flowable<T> toObservable(T t)
                                    throws Exception {
                                return Flowable.just(t);
                            }
                        }).retryWhen(new RetryWithDelay(count, time))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

}
