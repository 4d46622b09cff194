/*
 * Dialog base that applies the shared dialog style, sets the given layout, blocks cancelling by
 * outside touches, and offers a typed findView so callers need no casts.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorsara.kServiceApp.R;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int contentId) {
        super(context, R.style.dialog);
        initLayout(contentId);
    }

    private void initLayout(int contentId) {
        setContentView(contentId);
        setCanceledOnTouchOutside(false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
