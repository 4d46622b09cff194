// Stand-in for the JPush SDK 3.x (cn.jpush.android.api): only the members this app calls.
// No push service is reached; the state the app sets is kept and read back.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * A local push client. init makes and keeps a registration id; stopPush and resumePush switch
 * the stopped flag; setAlias keeps the alias. Everything lives in the "jpush_standin"
 * SharedPreferences file, so it outlasts the process like the real client's state.
 */
public class JPushInterface {
    /**
     * Alias and stopped flag are only stored here, whereas JPush sends them to its server and
     * reports alias results to a receiver.
     */
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            // JPush's server assigns the id some time after init; here a 19-character id is made
            // at once.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        log("init, registration id " + prefs.getString(KEY_REGISTRATION_ID, ""));
    }

    /** The id made by init; empty before init has run, as with an unregistered client. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
        log("push stopped");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        log("push resumed");
    }

    /** For the app's JPushManager: keeps the alias for this device. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        log("alias set (" + sequence + "): " + alias);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
