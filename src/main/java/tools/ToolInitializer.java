/*
 * A single entry point that stores the application in AppContextHolder; it must run before any
 * helper reads that holder, or those helpers see null.
 */
package tools;

import android.app.Application;

import util.AppContextHolder;

/**
 * Gives the helper classes (ToastUtils and the others that read AppContextHolder) the application.
 */
public class ToolInitializer {

    public static void init(Application application) {
        AppContextHolder.init(application);
    }
}
