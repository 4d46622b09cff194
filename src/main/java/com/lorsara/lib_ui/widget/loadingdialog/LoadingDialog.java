/*
 * A dialog with no title that shows a ProgressBar on a transparent window background.
 */
package com.lorsara.lib_ui.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner in a small window that cannot be cancelled by a tap outside it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Only touches outside are ignored; the back key can still cancel, since cancelable is
        // left at the Dialog default.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The transparent background leaves only the spinner visible, with no dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
