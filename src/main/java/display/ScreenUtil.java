/*
 * Converts between dp and px with the display density of a Context, and reports the screen size in
 * pixels.
 */
package display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversions. The conversions round to the nearest pixel or dp.
 */
public class ScreenUtil {

    /**
     * Width and height in pixels of the default display, as {width, height}.
     */
    public static int[] getScreenSize() {
        // Uses the system resources, so no Context is needed.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values: 5dp at density 1.5 is 7.5 + 0.5 = 8
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same as {@link #dp2px(Context, float)}.
     */
    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Same as {@link #dp2px(Context, float)}.
     */
    public static int convertSize(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // The same rounding in the other direction: 8 px at density 1.5 is 5.33 + 0.5, which
        // truncates to 5 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
