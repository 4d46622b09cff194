// Stand-in for the UMeng share SDK 6.x (com.umeng.socialize): only the members this app calls. It
// reaches no share service: it hands the media to WeChat's app on this device with an Android intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Collects a platform, the media and a listener. share() sends ACTION_SEND to WeChat's package: a
 * link as text (its title and URL), an image as a PNG file written under the app's cache. The
 * listener hears onStart, then onResult once the intent is started, or onError with the reason.
 */
public class ShareAction {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        callback.onStart(platform);
        try {
            // The package is fixed whatever platform was set, so QQ and QZONE shares also go to
            // WeChat and the platform only reaches the listener. The UMeng SDK shares to the
            // platform chosen.
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE);
            if (web != null) {
                intent.setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getUrl());
            } else {
                File file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                intent.setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            activity.startActivity(intent);
            callback.onResult(platform);
        } catch (Exception e) {
            callback.onError(platform, e);
        }
    }
}
