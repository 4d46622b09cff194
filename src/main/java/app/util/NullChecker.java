/*
 * Static helper that reports whether a reference is null.
 */
package app.util;

public class NullChecker
    {

    public static boolean isNull(Object obj)
        {
        return obj == null;
        }
    }
