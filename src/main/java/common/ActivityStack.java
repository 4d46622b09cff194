/*
 * Holds a process-wide ordered list of activities and finishes them by class: every activity of
 * one class, every activity above a given class, or all of them. getSecondaryInstance gives a
 * second list, the one AppCacheManager keeps.
 */
package common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import manager.AppCacheManager;

/**
 * The activities that are alive, oldest first. ApplicationDelegate adds every activity when it is
 * created and removes it when it is destroyed, so finishing one here only calls finish(); the
 * lifecycle callback takes it off the stack.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Protected, like the constructor, so a subclass can keep its own list with the same finishing
     * logic.
     */
    protected final List<Activity> activities = new ArrayList<>();

    protected ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The second stack: the pages that BaseActivity registers with {@link AppCacheManager}.
     */
    public static ActivityStack getSecondaryInstance() {
        return AppCacheManager.getInstance();
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity on the stack whose class is exactly cls.
     */
    public void finishActivity(Class<? extends Activity> cls) {
        // Iterates over a copy, so a remove during finish cannot break the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activities above the newest one of class cls, which stays open. When no
     * activity of that class is on the stack, all of them are finished.
     */
    public void finishUntil(Class<?> cls) {
        // Walks from newest to oldest and stops at the first exact class match, so only activities
        // above that one are finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is cleared at once, so destroy callbacks that remove activities afterwards find
        // nothing left to remove.
        activities.clear();
    }
}
