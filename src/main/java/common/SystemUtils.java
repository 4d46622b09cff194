/*
 * Caches whether the app package is debuggable; init reads it once and isDebug returns it.
 */
package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the running app. init must run first; before it isDebug is false.
 */
public class SystemUtils {

    private static boolean debug;

    /**
     * Reads the debuggable flag of the installed package, which a debug build sets.
     */
    public static void init(Context context) {
        // Masks the package flags; any nonzero result means the debuggable bit is set.
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }
}
