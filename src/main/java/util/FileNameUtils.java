/*
 * Splits a file name at its last dot using lastIndexOf; a null name throws NullPointerException.
 */
package util;

/**
 * Parts of a file name.
 */
public class FileNameUtils {

    /**
     * The text after the last dot, without the dot: "clip.mp4" gives "mp4". A name without a dot,
     * or ending in one, gives "".
     */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // "a.tar.gz" gives "gz"; ".profile" has its dot at 0 and gives "profile".
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
