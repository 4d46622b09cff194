/*
 * Formats dates as minute-precision text in the device's default locale and time zone.
 */
package date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the dates picked in the time pickers (year to minute).
 */
public class DateFormatUtils {

    public static final String PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * The date as "yyyy-MM-dd HH:mm" in the default time zone, for example "2019-06-01 09:30".
     */
    public static String format(Date date) {
        // A new SimpleDateFormat is made on each call, since instances of that class are not
        // thread-safe and none is shared here.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * Same as {@link #format(Date)}.
     */
    public static String formatDate(Date date) {
        return format(date);
    }
}
