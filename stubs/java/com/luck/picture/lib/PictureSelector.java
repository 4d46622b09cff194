// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
// The served 3.x (io.github.lucksiege) is built on androidx and has another API, so it cannot
// serve this support-library app.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of a selection. The picking itself is done by the system: the gallery by an
 * ACTION_GET_CONTENT chooser, the camera by ACTION_IMAGE_CAPTURE. The result intent is read back
 * by obtainMultipleResult, which copies each picked item into a local file (and compresses it
 * when the selection asked for that).
 */
public final class PictureSelector {
    private static final String DIR = "picture_selector";

    /** Context and settings of the selection last started, read back with its result. */
    private static Context appContext;
    private static PictureSelectionModel lastSelection;

    private final WeakReference<Activity> activity;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return activity.get();
    }

    static void started(PictureSelectionModel selection) {
        lastSelection = selection;
    }

    /**
     * The items in a picker's result intent; empty for a null intent or one that carries none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        // Settings come from the selection started last, so a result for an earlier selection is
        // read with the later one's count limit and compression. The library instead carries the
        // picked items in the result intent itself.
        PictureSelectionModel selection = lastSelection;
        int max = selection != null ? selection.maxSelectNum : Integer.MAX_VALUE;
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = readUri(uri);
            if (media != null) {
                result.add(media);
            }
        }
        if (uris.isEmpty()) {
            // A camera started without an output location returns its picture as a bitmap.
            Bundle extras = data.getExtras();
            // This bitmap is only a small thumbnail, while the library's camera writes the
            // full-size photo to a file.
            Object bitmap = extras != null ? extras.get("data") : null;
            if (bitmap instanceof Bitmap) {
                LocalMedia media = saveBitmap((Bitmap) bitmap, selection);
                if (media != null) {
                    result.add(media);
                }
            }
        }
        if (selection != null && selection.compress) {
            for (LocalMedia media : result) {
                media.setCompressPath(compress(media.getPath(), selection.minimumCompressSize));
            }
        }
        return result;
    }

    private static LocalMedia readUri(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            String path = uri.getPath();
            return new LocalMedia(path, mimeOfName(path));
        }
        if (appContext == null) {
            return new LocalMedia(uri.toString(), null);
        }
        ContentResolver resolver = appContext.getContentResolver();
        String mimeType = resolver.getType(uri);
        String ext = mimeType != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : null;
        File out = newFile(ext != null ? "." + ext : ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
        return new LocalMedia(out.getAbsolutePath(), mimeType);
    }

    private static LocalMedia saveBitmap(Bitmap bitmap, PictureSelectionModel selection) {
        if (appContext == null) {
            return null;
        }
        boolean png = selection != null && ".png".equalsIgnoreCase(selection.imageFormat);
        File out = newFile(png ? ".png" : ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, os);
        } catch (IOException e) {
            out.delete();
            return null;
        }
        return new LocalMedia(out.getAbsolutePath(), png ? "image/png" : "image/jpeg");
    }

    /**
     * Re-encodes a picture larger than minimumCompressSize KB as a JPEG at quality 80; a smaller
     * one, or one that does not decode, is its own compressed file.
     */
    private static String compress(String path, int minimumCompressSize) {
        File source = new File(path);
        if (appContext == null || !source.isFile() || source.length() <= minimumCompressSize * 1024L) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File out = newFile(".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            out.delete();
            return path;
        }
        return out.length() > 0 && out.length() < source.length() ? out.getAbsolutePath() : path;
    }

    private static File newFile(String suffix) {
        File dir = new File(appContext.getCacheDir(), DIR);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + suffix);
    }

    private static String mimeOfName(String path) {
        int dot = path != null ? path.lastIndexOf('.') : -1;
        return dot >= 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase()) : null;
    }
}
