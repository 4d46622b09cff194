/*
 * Thin wrappers over android.util.Log. The static methods all write under one fixed tag. forTag
 * returns a Tagged instance that keeps its own tag and writes its debug and error lines under that
 * tag.
 */
package log;

import android.util.Log;

/**
 * Writes to logcat. The static methods use the tag {@link #TAG}; {@link #forTag(String)} gives a
 * logger with a tag of its own.
 */
public class Logger {

    public static final String TAG = "KService";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /**
     * Same as {@link #d(String)}.
     */
    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static Tagged forTag(String tag) {
        // Builds a new Tagged on each call; nothing is cached per tag.
        return new Tagged(tag);
    }

    /**
     * A logger that writes under one tag.
     */
    public static class Tagged {

        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void error(String message) {
            Log.e(tag, message);
        }
    }
}
