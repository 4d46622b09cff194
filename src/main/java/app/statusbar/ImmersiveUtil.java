/*
 * Status-bar helpers that choose a strategy from RomUtils vendor checks and the SDK level. They
 * can make the bar transparent with content drawn beneath it, switch the bar's icons between light
 * and dark, tint the bar with a darkened colour, and read system bar sizes. setLightStatusBar and
 * clearLightStatusBar route to a per-vendor helper, and the Meizu path delegates to
 * StatusBarUtil.setWindowDarkIcon. All methods are static and act directly on the given Window or
 * Context.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.UUID;

public class ImmersiveUtil {
    private static final int defaultAlpha = 0x10;
    /**
     * Matches the cases that setImmersiveStatusBar acts on, except that the RomUtils.isMiui and
     * isFlyme cases return true at any SDK level.
     */
    public static boolean isImmersiveSupported() {
        return RomUtils.isMiui() || RomUtils.isFlyme() || (RomUtils.isEmui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * On Lollipop or newer the bar is made fully transparent, and under the first two vendor
     * checks KitKat gets only the translucent flag. Other devices are left alone below M, or below
     * Lollipop when RomUtils.isEmui() is true.
     */
    public static void setImmersiveStatusBar(Window window) {
        if (RomUtils.isMiui()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                enableTranslucentStatusBar(window);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else if (RomUtils.isFlyme()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                enableTranslucentStatusBar(window);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else if (RomUtils.isEmui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            enableTranslucentStatusBar(window);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            enableTranslucentStatusBar(window);
        }
    }

    /**
     * Window.setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
     * FLAG_TRANSLUCENT_STATUS cleared, so both flags are adjusted first; LAYOUT_FULLSCREEN with
     * LAYOUT_STABLE lets content extend under the transparent bar.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void enableTranslucentStatusBar(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Passes false to the vendor helper, giving light icons; the last branch acts only on M or
     * newer.
     */
    public static void clearLightStatusBar(Window window){
        if (RomUtils.isMiui()) {
            ImmersiveUtil.setLightStatusBarMiui(window, false);
        } else if (RomUtils.isFlyme()) {
            ImmersiveUtil.setLightStatusBarMeizu(window, false);
        } else if (RomUtils.isEmui()) {
            ImmersiveUtil.setLightStatusBarFlag(window, false);
        } else {
            ImmersiveUtil.setLightStatusBarM23(window, false);
        }
    }

    public static void setLightStatusBar(Window window) {
        if (RomUtils.isMiui()) {
            ImmersiveUtil.setLightStatusBarMiui(window, true);
        } else if (RomUtils.isFlyme()) {
            ImmersiveUtil.setLightStatusBarMeizu(window, true);
        } else if (RomUtils.isEmui()) {
            ImmersiveUtil.setLightStatusBarFlag(window, true);
        } else {
            ImmersiveUtil.setLightStatusBarM23(window, true);
        }
    }

    /**
     * Replaces the whole system UI visibility instead of merging, so flags such as LAYOUT_STABLE
     * from enableTranslucentStatusBar are dropped and only LAYOUT_FULLSCREEN plus the optional
     * light flag remain; below M it does nothing.
     */
    private static void setLightStatusBarM23(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (light) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Below M it reflectively reads the vendor dark-mode flag and calls setExtraFlags(value, mask)
     * with that flag as the mask, so passing the flag sets the bit and passing 0 clears it;
     * reflection failures are ignored. The M path then runs as well.
     */
    private static void setLightStatusBarMiui(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, light ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {

            }
        }
        ImmersiveUtil.setLightStatusBarM23(window, light);
    }

    private static void setLightStatusBarMeizu(Window window, boolean light) {
        StatusBarUtil.setWindowDarkIcon(window, light);
    }

    /**
     * Unlike setLightStatusBarM23, it reads the current visibility and toggles only one bit,
     * keeping the other flags. On Lollipop and Lollipop MR1 it toggles the raw bit 0x00000010, and
     * below Lollipop it writes the value back unchanged.
     */
    private static void setLightStatusBarFlag(Window window, boolean light) {
        int flag = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (light) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (light) {
                flag |= 0x00000010;
            } else {
                flag &= ~0x00000010;
            }
        }
        window.getDecorView().setSystemUiVisibility(flag);
    }

    /**
     * Applies only on Lollipop or newer, where Window.setStatusBarColor exists.
     */
    public static void setStatusBarColorAlpha(Window window, @ColorInt int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(blendColor(color, alpha));
        }
    }

    /**
     * Darkens each channel toward black by alpha out of 255 and returns an opaque colour. For
     * example, 0xFF8040 with alpha 51 gives a factor of 0.8 and channels 204, 102.4 and 51.2,
     * which round to 0xFFCC6633. Alpha 0 returns the input unchanged, keeping its alpha byte, and
     * alpha 255 gives opaque black.
     */
    private static int blendColor(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        final float a = 1.0f - alpha / 255f;
        double red = (color >> 16 & 0xff) * a;
        double green = (color >> 8 & 0xff) * a;
        double blue = (color & 0xff) * a;
        return 0xff << 24 | ((int) (red + 0.5) << 16) | ((int) (green + 0.5) << 8) | (int) (blue + 0.5);
    }

    /**
     * Reads the framework status_bar_height dimension; if that identifier is not found, resId is 0
     * and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Uses the same lookup for navigation_bar_height and throws the same exception when the
     * resource is absent; it does not check whether a bar is shown.
     */
    public static int getNavigationBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Starts from the framework config_showNavigationBar flag, then lets the qemu.hw.mainkeys
     * property override it: "1" means no bar, "0" means a bar, and any other value keeps the
     * config result. SystemProperties is reached by reflection; a failure prints the stack trace
     * and keeps the config value.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean result = false;
        if (resourceId > 0) {
            result = res.getBoolean(resourceId);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                result = false;
            } else if ("0".equals(navBarOverride)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On API 17 or newer the framework generator is used; older versions fall back to a random
     * UUID hash, which may be any int, including a negative one.
     */
    public static int generateViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            return UUID.randomUUID().hashCode();
        }
    }
}
