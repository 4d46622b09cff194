/*
 * Returns RxAndroid's main-thread scheduler, for observeOn calls that must deliver to subscribers
 * on the UI thread.
 */
package ui;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler that delivers results on the Android main thread.
 */
public class MainThreadSchedulers {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
