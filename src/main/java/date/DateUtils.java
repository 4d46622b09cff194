/*
 * Formats the present moment with the shared picker pattern.
 */
package date;

import java.util.Date;

/**
 * The current time in the picker format of {@link DateFormatUtils}.
 */
public class DateUtils {

    public static String getCurrentTime() {
        return DateFormatUtils.format(new Date());
    }
}
