/*
 * Static helpers that convert between dp, sp and pixels using the context's display metrics, read
 * screen and status bar sizes, and show or hide the soft keyboard. The conversions scale by
 * density or scaledDensity; the integer forms add 0.5 before truncating to round to the nearest
 * whole value. The status bar height is read by reflection and falls back to 0 when that fails.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class DisplayUtils {

    /**
     * dp转px
     */
    public static float dpToPx(Context context, float dp) {
        // A null context returns -1 rather than a size.
        if (context == null) {
            return -1;
        }
        return dp * getDensity(context);
    }

    /**
     * px转dp
     */
    public static float pxToDp(Context context, float px) {
        if (context == null) {
            return -1;
        }
        return px / getDensity(context);
    }

    /**
     * 获取设备的密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPxInt(Context context, float dp) {
        // With density 2.75, 10 dp is 27.5, plus 0.5 truncates to 28; a null context gives -1 +
        // 0.5, which truncates to 0.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float pxToDpRounded(Context context, float px) {
        // Rounded like dpToPxInt, then widened back to float.
        return (int) (pxToDp(context, px) + 0.5f);
    }


    /**
     * sp转px
     */
    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so sp results differ from dp ones
        // when text is scaled.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int pxToSp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scale + 0.5f);
    }

    /**
     * 获取所属Activity的屏幕显示参数
     */
    public static DisplayMetrics getDisplayMetrics3(Context context) {
        // The context must be an Activity or a ContextWrapper whose base context is one; any other
        // kind fails on the cast.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            if (context instanceof ContextWrapper) {
                activity = (Activity) ((ContextWrapper) context).getBaseContext();
            } else {
                activity = (Activity) context;
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }


    /**
     * @return [宽, 高]
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = getDisplayMetrics3(context);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View mContainer) {
        if (mContainer != null) {
            // A view not attached to a window has no token, and the call is skipped.
            IBinder binder = mContainer.getWindowToken();
            if (binder != null) {
                ((InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        binder, 0);
            }
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(Context context, View focusView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the input method would not open it by
        // itself.
        imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     *
     * @param focusableView 所依附的焦点View
     */
    public static void hideKeyboard(View focusableView) {
        Context context = focusableView.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown, as in the method above.
            imm.hideSoftInputFromWindow(focusableView.getWindowToken(), 0);
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Loads the internal dimen class, reads the resource id of its status_bar_height field,
        // and resolves that id to pixels through the context's resources.
        Class<?> c = null;

        Object obj = null;

        Field field = null;

        int x = 0, statusBarHeight = 0;

        try {
            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {

            // Any failure in the lookup is printed and the method returns 0.
            e1.printStackTrace();

        }

        return statusBarHeight;
    }

    /**
     * 获取内容区域高度，即减去当前系统的状态栏高度
     */
    public static int getContentHeight(Context context) {
        // When the status bar lookup returns 0, this is the full screen height.
        return getScreenHeight(context) - getStatusBarHeight(context);
    }
}
