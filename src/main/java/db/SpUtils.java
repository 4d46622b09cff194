/*
 * A process-wide wrapper around one SharedPreferences file that stores values by their runtime
 * type and reads them back with lenient conversion. init builds the single instance from the
 * application context; getInstance and getDefault return null until then. Every writer funnels
 * into put, and every typed getter goes through get, which looks the key up in getAll. As a
 * result, a getter works whichever put overload stored the value.
 */
package db;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, in one private file. A key may be written with one type and read with
 * another (for example "userid" is put as a number and read as int, long and String), so every
 * getter reads the stored value whatever its type and converts it. A value that cannot be
 * converted gives the default.
 */
public class SpUtils {

    public static final String PREFS_NAME = "sp_utils";

    private static SpUtils instance;
    /**
     * Kept so that code without a Context can reach the application context after init.
     */
    private static Context context;

    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Must run before the first getInstance, in Application.onCreate.
     */
    public static void init(Application application) {
        context = application.getApplicationContext();
        // If init runs again, the new instance replaces the earlier one.
        instance = new SpUtils(context);
    }

    public static SpUtils getInstance() {
        return instance;
    }

    /**
     * Same object as {@link #getInstance()}.
     */
    public static SpUtils getDefault() {
        return instance;
    }

    /**
     * The application context given to init.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Integer, Long, Boolean and Float keep their type; any other value is stored as its text.
     * A null value removes the key.
     */
    public void put(String key, Object value) {
        // Each put opens its own editor and applies it asynchronously, so getters see the value at
        // once while the disk write happens later.
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, for example a Double 1.5, is stored as the string "1.5" and comes
            // back from get as a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    /**
     * The stored value as it was put (Integer, Long, Boolean, Float or String), or null.
     */
    public Object get(String key) {
        // Looks the key up in the full map from getAll, where each value keeps the type it was
        // stored with.
        return preferences.getAll().get(key);
    }

    /**
     * Same as {@link #get(String)}.
     */
    public Object getValue(String key) {
        return get(key);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        // Any stored type is turned into text, for example Integer 5 gives "5" and Boolean true
        // gives "true".
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        // Reads the value as a long and narrows it, so a stored long 4294967297 comes back as 1.
        return (int) getLong(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            // Stored ints, longs and floats all convert; a float 3.7 gives 3.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Text such as " 42 " is trimmed and parsed to 42; text like "4.2" or "abc" falls
                // back to the default.
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Only "true", in any letter case, gives true; any other text gives false rather than
            // the default. Numbers give the default.
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
