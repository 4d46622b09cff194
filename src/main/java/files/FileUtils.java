/*
 * Resolves and creates the directories where the app stores files.
 */
package files;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Directories of the app's files.
 */
public class FileUtils {

    /**
     * Creates the directory (and its parents) if it does not exist; returns it.
     */
    public static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The cache directory: on the external storage when it is mounted, else the internal one.
     */
    public static File getDiskCacheDir(Context context) {
        // getExternalCacheDir can return null even when storage is mounted, so the internal cache
        // directory is the fallback in both cases.
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        return external != null ? external : context.getCacheDir();
    }
}
