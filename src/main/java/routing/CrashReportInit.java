package routing;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to ARouter: start-up (init and the debug switches), page navigation by path,
 * injection of @Autowired extras and service lookup. Every call goes to ARouter.
 */
public class CrashReportInit {

    private static final CrashReportInit INSTANCE = new CrashReportInit();

    private CrashReportInit() {
    }

    /**
     * Turns on ARouter's log. Must come before {@link #init(Application)}.
     */
    public static void setupDebug() {
        ARouter.openLog();
    }

    /**
     * Turns on ARouter's debug mode. Must come before {@link #init(Application)}.
     */
    public static void setupRelease() {
        ARouter.openDebug();
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static CrashReportInit getInstance() {
        return INSTANCE;
    }

    /**
     * Fills the target's @Autowired fields from its intent extras or arguments.
     */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * Same as {@link #inject(Object)}.
     */
    public void init(Object target) {
        inject(target);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /**
     * Same as {@link #navigation(Class)}.
     */
    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }
}
