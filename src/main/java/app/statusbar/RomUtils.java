/*
 * Tells MIUI, Flyme and EMUI apart: MIUI and EMUI by whether a vendor system property is
 * non-empty, and Flyme by the build display string.
 */
package app.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which vendor system the phone runs, for the status bar calls that differ between them.
 */
public class RomUtils {

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        // The match ignores case, so "Flyme" and "FLYME" both count.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(systemProperty("ro.build.version.emui"));
    }

    /**
     * A system property (android.os.SystemProperties), or null when it cannot be read.
     */
    private static String systemProperty(String key) {
        try {
            // The class is not part of the public SDK, so it is reached by reflection. Any failure
            // gives null, which the checks above read as not this system.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
