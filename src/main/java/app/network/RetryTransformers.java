package app.network;

import com.lorsara.arms.data.net.BaseModel;
import com.lorsara.arms.data.net.RetryWithDelay;

import hp.l_2;
import hp.r_2;

import hw.h_2;

import lc.c_2;

public class RetryTransformers {
    public static <T extends BaseModel> r_2<T, T> defaultRetry() {
        return applyRetry(3, 3);
    }

    public static <T> r_2<T, T> applySchedulers(final int count, final long time) {
        return new r_2<T, T>() {

            @Override
            public c_2 b(l_2<T> upstream) {
                return applyTo(upstream);
            }

            public l_2<T> applyTo(l_2<T> observable) {
                return observable.subscribeOn(is.b_2.b())
                        .flatMap(new h_2<T, l_2<T>>() {

                            @Override
                            public l_2<T> apply(T t) throws Exception {
                                return toObservable(t);
                            }

                            public l_2<T> toObservable(T t)
                                    throws Exception {
                                return l_2.just(t);
                            }
                        })
                        .observeOn(hs.a_2.a());
            }
        };
    }


    public static <T extends BaseModel> r_2<T, T> applyRetry(final int count, final long time) {
        return new r_2<T, T>() {

            @Override
            public c_2 b(l_2<T> upstream) {
                return applyTo(upstream);
            }

            public l_2<T> applyTo(l_2<T> observable) {
                return observable.subscribeOn(is.b_2.b())
                        .flatMap(new h_2<T, l_2<T>>() {

                            @Override
                            public l_2<T> apply(T t) throws Exception {
                                return toObservable(t);
                            }

                            public l_2<T> toObservable(T t)
                                    throws Exception {
                                return l_2.just(t);
                            }
                        }).retryWhen(new RetryWithDelay(count, time))
                        .observeOn(hs.a_2.a());
            }
        };
    }

}
