/*
 * A single shared ActivityStack, created eagerly when the class loads. It exposes the stack's add,
 * remove and finish-all under names that speak of activities, and every caller of getInstance
 * works on the same tracked pages.
 */
package manager;

import android.app.Activity;

import common.ActivityStack;

/**
 * The pages BaseActivity keeps track of: it adds itself when it sets its layout and removes itself
 * in onDestroy. It is the second stack that {@link ActivityStack#getSecondaryInstance()} returns.
 */
public class AppCacheManager extends ActivityStack {

    private static final AppCacheManager INSTANCE = new AppCacheManager();

    public static AppCacheManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        add(activity);
    }

    public void removeActivity(Activity activity) {
        remove(activity);
    }

    /**
     * Finishes every tracked page and forgets them all.
     */
    public void clear() {
        finishAll();
    }
}
