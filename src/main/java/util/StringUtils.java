/*
 * Emptiness tests that accept null. isNotEmpty is the exact negation of isEmpty, so null counts as
 * empty for both.
 */
package util;

/**
 * Null-safe text checks.
 */
public class StringUtils {

    /**
     * True for null and for text of length 0. Blank text such as " " is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
