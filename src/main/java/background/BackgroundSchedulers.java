/*
 * Hands out RxJava's Schedulers.io(), a cached thread pool that grows for blocking work, under two
 * names.
 */
package background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler that runs network and database work off the main thread. io() and background()
 * are the same scheduler under the two names the callers use.
 */
public class BackgroundSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
