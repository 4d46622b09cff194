// Stand-in for ARouter 1.5.x (com.alibaba.android.arouter, arouter-api): only the members this app calls.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens activities by path and fills @Autowired fields.
 * <p>
 * There are no generated route tables, and @Route is kept only in class files (CLASS retention),
 * so the routes come from the app's manifest: every path in this app is "/group/" + the simple
 * name of the activity it opens, so the last segment of a path names the activity.
 */
public final class ARouter {

    private static final String TAG = "ARouter";

    private static final ARouter INSTANCE = new ARouter();

    private static boolean logging;

    private static boolean debugging;

    private static Context appContext;

    /**
     * Full class name of each activity in the manifest, by its simple name.
     */
    private static final Map<String, String> activities = new HashMap<>();

    private ARouter() {
    }

    /**
     * Logs each navigation and injection.
     */
    public static void openLog() {
        logging = true;
    }

    /**
     * Shows a toast when a path matches no activity (besides the warning in the log).
     */
    public static void openDebug() {
        debugging = true;
    }

    /**
     * Reads the app's activities from its manifest.
     */
    public static synchronized void init(Application application) {
        ActivityInfo[] infos;
        try {
            infos = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        activities.clear();
        if (infos != null) {
            for (ActivityInfo info : infos) {
                activities.put(info.name.substring(info.name.lastIndexOf('.') + 1), info.name);
            }
        }
        appContext = application;
        if (logging) {
            Log.d(TAG, "init: " + activities.size() + " activities");
        }
    }

    /**
     * Returns the instance whether or not init has run, unlike ARouter, which throws until init is
     * called; here navigating before init finds no route and only logs a warning.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * Starts the activity the postcard's path names, with its extras and transition; without an
     * activity context the app's context starts it in a new task. Called by {@link Postcard}.
     */
    public void navigation(Context context, Postcard postcard) {
        Context current = context == null ? appContext : context;
        String path = postcard.getPath();
        String activity = activities.get(path.substring(path.lastIndexOf('/') + 1));
        if (activity == null) {
            Log.w(TAG, "No activity for route " + path);
            if (debugging) {
                Toast.makeText(current, "No activity for route " + path, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Intent intent = new Intent().setClassName(current, activity).putExtras(postcard.getExtras());
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (logging) {
            Log.d(TAG, "navigation " + path + " -> " + activity);
        }
        // Starts on the calling thread, where ARouter moves the start to the main thread; no
        // interceptor, degrade service or navigation callback is consulted either.
        current.startActivity(intent);
        if (current instanceof Activity && postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1) {
            ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
    }

    /**
     * Fills the target's @Autowired fields through its generated "&lt;class&gt;$$ARouter$$Autowired"
     * injector; a class without one has no such fields and is left as it is.
     */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(name).newInstance();
        } catch (ClassNotFoundException e) {
            if (logging) {
                Log.d(TAG, "inject: no " + name);
            }
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        syringe.inject(target);
        if (logging) {
            Log.d(TAG, "inject: " + name);
        }
    }

    /**
     * The provider of a service. The app registers no provider (no @Route class implements a
     * service interface), so there is none for any service: null.
     */
    public <T> T navigation(Class<? extends T> service) {
        if (logging) {
            Log.d(TAG, "no provider for " + service.getName());
        }
        return null;
    }
}
