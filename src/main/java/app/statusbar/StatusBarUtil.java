/*
 * Switches status-bar icon darkness and colour through whichever mechanism the device exposes. The
 * static block probes once, by reflection, for Activity.setStatusBarDarkIcon(int) and (boolean),
 * the LayoutParams statusBarColor field and the View light-status-bar constant; each stays null,
 * or 0 for the flag, when absent. setStatusBarColor tries these mechanisms in that order, falling
 * back to the meizuFlags bitmask below SDK 23 or the standard system UI flag from 23 on.
 * Reflection failures are caught and ignored.
 */
package app.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {

    private static Method darkIconIntMethod;
    private static Method darkIconBoolMethod;
    private static Field statusBarColorField;
    /**
     * Stays 0 when the View constant is missing, in which case setLightSystemUi leaves the flags
     * unchanged.
     */
    private static int lightStatusBarFlag = 0x00000000;

    static {
        try {
            darkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException e) {
            // ignore
        }
        try {
            darkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException e) {
            // ignore
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
            // ignore
        }
        try {
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignore
        }
    }

    /**
     * 判断color是不是黑暗色系
     *
     * @param color 对应color
     * @param level 黑暗等级
     * @return 是否黑暗色系
     */
    public static boolean isDarkColor(int color, int level) {
        // setStatusBarColor passes 50 as the level, so luminance from 0 to 49 counts as dark.
        return luminance(color) < level;
    }

    /**
     * 对应color的灰度级别
     *
     * @param color 对应color
     * @return 灰度级别0~255
     */
    public static int luminance(int color) {
        // The weights 38, 75 and 15 sum to 128, so the shift by 7 divides by 128 and white gives
        // 255; the alpha byte is masked off. For 0x336699 the sum is 51*38+102*75+153*15 = 11883,
        // and 11883 >> 7 = 92.
        int R = (color & 0x00ff0000) >> 16;
        int G = (color & 0x0000ff00) >> 8;
        int B = (color & 0x000000ff);
        return (R * 38 + G * 75 + B * 15) >> 7;
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // The int setter receives the colour itself. Otherwise, when the colour field exists, the
        // boolean setter is tried with applyColor equal to dark, so its window fallback runs only
        // for dark colours, and then the colour is written.
        boolean dark = StatusBarUtil.isDarkColor(color, 50);
        if (darkIconIntMethod != null) {
            try {
                darkIconIntMethod.invoke(activity, color);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // ignore
            }
        } else if (statusBarColorField != null) {
            StatusBarUtil.setDarkIconInternal(activity, dark, dark);
            StatusBarUtil.applyStatusBarColor(activity.getWindow(), color);
        } else {
            StatusBarUtil.setDarkIcon(activity, dark);
        }
    }

    /**
     * Writes the colour field, then on SDK 23 or newer always sets the light flag (dark icons)
     * whatever the colour; exceptions are swallowed.
     */
    public static void applyStatusBarColor(Window window, int color) {
        try {
            setStatusBarColorField(window, color);
            if (Build.VERSION.SDK_INT > 22) {
                setLightSystemUi(window.getDecorView(), true);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 设置状态栏图标是否为深色
     *
     * @param activity        Activity
     * @param isDarkLuminance 是否深色图标
     */
    public static void setDarkIcon(Activity activity, boolean isDarkLuminance) {
        setDarkIconInternal(activity, isDarkLuminance, true);
    }

    /**
     * applyColor only gates the window fallback; when the boolean setter exists it is always
     * invoked.
     */
    private static void setDarkIconInternal(Activity activity, boolean isDarkLuminance, boolean applyColor) {
        if (darkIconBoolMethod != null) {
            try {
                darkIconBoolMethod.invoke(activity, isDarkLuminance);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // ignore
            }
        } else {
            if (applyColor) {
                StatusBarUtil.setWindowDarkIcon(activity.getWindow(), isDarkLuminance);
            }
        }
    }


    /**
     * Reads the int named by flag as a bitmask and sets or clears it in the meizuFlags field of
     * lp. It returns true only when meizuFlags actually changes, and false when either field is
     * missing or any throwable occurs.
     */
    private static boolean setMeizuFlag(WindowManager.LayoutParams lp, String flag, boolean open) {
        try {
            Field field = lp.getClass().getDeclaredField(flag);
            field.setAccessible(true);
            int value = field.getInt(lp);
            Field meizuFlags = lp.getClass().getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int flags = meizuFlags.getInt(lp);
            int newFlags;
            if (open) {
                newFlags = flags | value;
            } else {
                newFlags = flags & ~value;
            }
            if (flags != newFlags) {
                meizuFlags.setInt(lp, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        } catch (IllegalArgumentException e) {

        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * A true argument sets the light-status-bar flag, which gives dark icons; the view is touched
     * only when the flags change.
     */
    private static void setLightSystemUi(View decorView, boolean dark) {
        int oldFlag = decorView.getSystemUiVisibility();
        int flag = oldFlag;
        if (dark) {
            flag = flag | lightStatusBarFlag;
        } else {
            flag = flag & (~lightStatusBarFlag);
        }
        if (flag != oldFlag) {
            decorView.setSystemUiVisibility(flag);
        }
    }

    /**
     * Reapplies the attributes only when the stored colour differs; without the field it does
     * nothing.
     */
    private static void setStatusBarColorField(Window window, int color) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (statusBarColorField != null) {
            try {
                if (statusBarColorField.getInt(lp) != color) {
                    statusBarColorField.set(lp, color);
                    window.setAttributes(lp);
                }
            } catch (IllegalAccessException e) {
                // ignore
            }
        }
    }

    /**
     * 设置window状态栏图标是否为深色
     *
     * @param w       Window
     * @param setDark 是否深色图标
     */
    public static void setWindowDarkIcon(Window w, boolean setDark) {
        // Below SDK 23 the meizuFlags bit is toggled; from 23 on the standard flag is used and the
        // colour field is reset to 0.
        if (Build.VERSION.SDK_INT < 23) {
            setMeizuFlag(w.getAttributes(), "MEIZU_FLAG_DARK_STATUS_BAR_ICON", setDark);
        } else {
            View decorView = w.getDecorView();
            if (decorView != null) {
                setLightSystemUi(decorView, setDark);
                setStatusBarColorField(w, 0);
            }
        }
    }
}
