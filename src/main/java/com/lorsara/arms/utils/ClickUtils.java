/*
 * Debounces taps with one timestamp shared by the whole app, so a tap on any view within 800 ms of
 * a tap on any other view also counts as fast.
 */
package com.lorsara.arms.utils;

/**
 * Tells repeated taps apart from deliberate ones.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL_MILLIS = 800;
    /**
     * Starts at 0 and is compared with time since boot, so the first tap is fast only within 800
     * ms of boot.
     */
    private static long lastClickTime;

    /**
     * True when this tap follows the previous one within 800 ms; the tap is remembered either way.
     */
    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        // For example, taps at 10000 and 10500 ms: 500 < 800 gives true, and the second tap
        // becomes the new reference.
        boolean fast = now - lastClickTime < MIN_INTERVAL_MILLIS;
        lastClickTime = now;
        return fast;
    }
}
