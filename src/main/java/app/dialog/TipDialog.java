/*
 * Wraps a platform Dialog built from one layout and drives it through chained setters and a set of
 * show overloads. Each show overload stores the context, rebuilds the dialog and its view fields
 * (dismissing any dialog still showing), fills title, message and buttons, then shows it through
 * getDialog. The dialog, the cached views, the click listener and the dismiss flag are shared by
 * every call, so a setter applies to whichever dialog was built last. Button taps come back to
 * onClick, which may dismiss and then reports ACTION_LEFT or ACTION_RIGHT to the stored listener.
 * A shared instance is available from getInstance.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

public class TipDialog implements View.OnClickListener {
    /**
     * Passed as the second argument to the DialogInterface listener to say which button was
     * tapped.
     */
    public static final int          ACTION_LEFT  = 1;
    public static final int          ACTION_RIGHT = 2;

    /**
     * Shared instance from getInstance; it starts with no context and no dialog, so a show
     * overload must run before any setter.
     */
    private static TipDialog         instance;
    private android.content.Context  context;
    private ImageView                iconView;
    private TextView                 titleView;
    private TextView                 messageView;
    private Button                   rightButton;
    private Button                   leftButton;
    private android.app.Dialog       dialog;
    /**
     * Controls only whether a button tap dismisses the dialog; the platform cancelable flag is set
     * separately through setCancelable.
     */
    private boolean                  cancelable   = true;
    /**
     * Receives button taps; replaced on every setButtons or setSingleButton call.
     */
    private DialogInterface.OnClickListener clickListener;
    private View                     lineView;

    /**
     * Leaves context and dialog null; the show overloads fill both before any view is touched.
     */
    public TipDialog() {

    }

    /**
     * Builds the dialog at once; buttons are not looked up here, so getDialog drops the button bar
     * unless setButtons or setSingleButton runs first.
     */
    public TipDialog(Context context) {
        this.context = context;

        dialog = new android.app.Dialog(context, R.style.TipDialog);
        dialog.setContentView(R.layout.default_dialog);

        lineView = findView(R.id.view_vertical_line);
        titleView = (TextView) findView(R.id.textView_title);
        iconView = (ImageView) findView(R.id.imageView_icon);
        messageView = (TextView) findView(R.id.textView_message);
    }

    public static TipDialog getInstance() {
        // The outer test skips the lock once the instance exists; the inner test keeps two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (TipDialog.class) {
                if (instance == null) {
                    instance = new TipDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the dialog like initViews, but also stops outside touches from cancelling it and
     * hands key events, such as the back key, to the given listener.
     */
    private void initDialog(DialogInterface.OnKeyListener onKeyListener)
    {
        // The field is about to point at a new dialog, so one still on screen is dismissed here or
        // it could no longer be closed through this object.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new android.app.Dialog(context, R.style.TipDialog);
        dialog.setContentView(R.layout.default_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(onKeyListener);

        lineView = findView(R.id.view_vertical_line);
        titleView = (TextView) findView(R.id.textView_title);
        iconView = (ImageView) findView(R.id.imageView_icon);
        messageView = (TextView) findView(R.id.textView_message);

    }

    /**
     * Needs the context already set; every show overload assigns it just before calling this.
     */
    private void initViews() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new android.app.Dialog(context, R.style.TipDialog);
        dialog.setContentView(R.layout.default_dialog);

        lineView = findView(R.id.view_vertical_line);
        titleView = (TextView) findView(R.id.textView_title);
        iconView = (ImageView) findView(R.id.imageView_icon);
        messageView = (TextView) findView(R.id.textView_message);
    }

    public void show(Context context, int titleId, int leftButtonId, int rightButtonId,
            DialogInterface.OnClickListener listener) {
        this.context = context;
        initViews();
        setTitle(titleId);
        setButtons(leftButtonId, rightButtonId, listener);
        // getDialog runs after setButtons, so the button bar is kept.
        getDialog().show();
    }

    public void show(Context context, String title, String leftText, String rightText,
                      DialogInterface.OnClickListener listener) {
        this.context = context;
        initViews();
        setTitle(title);
        setButtons(leftText, rightText, listener);
        getDialog().show();
    }

    public void show(Context context, int titleId, int messageId, int leftButtonId, int rightButtonId,
            DialogInterface.OnClickListener listener) {
        this.context = context;
        initViews();
        setTitle(titleId);
        setMessage(messageId);
        setButtons(leftButtonId, rightButtonId, listener);
        getDialog().show();
    }

    public void show(Context context, String title, String message,
                      String leftText, String rightText, DialogInterface.OnClickListener listener) {
        this.context = context;
        initViews();
        setTitle(title);
        setMessage(message);
        setButtons(leftText, rightText, listener);
        getDialog().show();
    }

    /**
     * Shows only the left button; with the key listener the caller can react to keys while outside
     * touches cannot cancel the dialog.
     */
    public void show(Context context, String title, String message,
                      String leftText, DialogInterface.OnClickListener listener, DialogInterface.OnKeyListener onKeyListener) {
        this.context = context;
        initDialog(onKeyListener);
        setTitle(title);
        setMessage(message);
        setSingleButton(leftText, listener);
        getDialog().show();
    }

    public void show(Context context, String title, String message,
                      String leftText, String rightText, DialogInterface.OnClickListener listener, DialogInterface.OnKeyListener onKeyListener) {
        this.context = context;
        initDialog(onKeyListener);
        setTitle(title);
        setMessage(message);
        setButtons(leftText, rightText, listener);
        getDialog().show();
    }

    /**
     * Title and icon share the header: showing the title hides the icon, and setIcon does the
     * reverse.
     */
    public TipDialog setTitle(String title) {
        titleView.setText((String) resolveText(title));
        titleView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        return this;
    }

    public TipDialog setTitle(int titleId) {
        titleView.setText((String) resolveText(titleId));
        titleView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        return this;
    }

    public TipDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        iconView.setVisibility(View.GONE);
        return this;
    }

    /**
     * The icon is applied as the view's background, not as its image source.
     */
    public TipDialog setIcon(int icon) {
        titleView.setVisibility(View.GONE);
        iconView.setBackgroundResource(icon);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setMessage(String message) {
        // Looks the message view up again in the current dialog instead of using the messageView
        // field.
        TextView tv = (TextView) findView(R.id.textView_message);
        tv.setText(resolveText(message));
        return this;
    }

    public TipDialog setMessage(int messageId) {
        TextView tv = (TextView) findView(R.id.textView_message);
        tv.setText(resolveText(messageId));
        return this;
    }

    public TipDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TipDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Swaps the default message text for the given view inside message_layout; the view is
     * appended after anything else that layout holds.
     */
    public TipDialog setMessageView(View view) {
        LinearLayout ll = (LinearLayout) findView(R.id.message_layout);
        TextView tv = (TextView) findView(R.id.textView_message);
        ll.removeView(tv);

        ll.addView(view);
        return this;
    }

    public TipDialog setMessageLayout(int layoutRes) {
        LinearLayout ll = (LinearLayout) findView(R.id.message_layout);
        TextView tv = (TextView) findView(R.id.textView_message);
        ll.removeView(tv);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a parent attaches the new views to message_layout directly.
        inflater.inflate(layoutRes, ll);
        return this;
    }

    public TipDialog setButtons(int leftButtonId, int rightButtonId,
            DialogInterface.OnClickListener listener) {
        // Stores the listener for onClick, which every button created below reports to.
        clickListener = listener;
        leftButton = createButton(R.id.button_left, leftButtonId);
        rightButton = createButton(R.id.button_right, rightButtonId);

        // Shows the right button and the divider again, undoing an earlier setSingleButton on the
        // same dialog.
        rightButton.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setButtons(String leftText, String rightText,
                                DialogInterface.OnClickListener listener) {
        clickListener = listener;
        leftButton = createButton(R.id.button_left, leftText);
        rightButton = createButton(R.id.button_right, rightText);

        rightButton.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * leftColor and rightColor go straight to setTextColor, so they are used as colour values, not
     * looked up as resources.
     */
    public TipDialog setButtons(String leftText, int leftColor, String rightText, int rightColor,
                                DialogInterface.OnClickListener listener) {
        clickListener = listener;
        leftButton = createButton(R.id.button_left, leftText, leftColor);
        rightButton = createButton(R.id.button_right, rightText, rightColor);

        rightButton.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Hides the right button and the divider and gives the left button the middle background so it
     * fills the bar alone.
     */
    public TipDialog setSingleButton(String text,
                                     DialogInterface.OnClickListener listener) {
        leftButton = createButton(R.id.button_left, text);
        leftButton.setBackgroundResource(R.drawable.selector_dialog_button_middle);
        clickListener = listener;
        lineView.setVisibility(View.GONE);
        rightButton = findView(R.id.button_right);
        rightButton.setVisibility(View.GONE);

        return this;
    }

    public TipDialog setGravity(int gravity)
    {
        messageView.setGravity(gravity);

        return this;
    }

    public TipDialog setSingleButton(int textId,
            DialogInterface.OnClickListener listener) {
        leftButton = createButton(R.id.button_left, textId);
        leftButton.setBackgroundResource(R.drawable.selector_dialog_button_middle);
        clickListener = listener;
        lineView.setVisibility(View.GONE);
        rightButton = findView(R.id.button_right);
        rightButton.setVisibility(View.GONE);

        return this;
    }

    /**
     * textId may be an Integer resource id or a String, chosen by resolveText; the button's clicks
     * go to this object, never straight to the caller.
     */
    private Button createButton(int buttonId, Object textId) {
        Button btn = (Button) findView(buttonId);
        btn.setText(resolveText(textId));
        btn.setOnClickListener(this);
        return btn;
    }

    private Button createButton(int buttonId, Object textId, int colorId) {
        Button btn = (Button) findView(buttonId);
        btn.setText(resolveText(textId));
        btn.setOnClickListener(this);
        btn.setTextColor(colorId);
        return btn;
    }

    public Dialog getDialog() {
        // without buttons the whole button bar is removed
        if (leftButton == null) {
            LinearLayout content = (LinearLayout) findView(R.id.root);
            LinearLayout bottom = (LinearLayout) findView(R.id.relativeLayout_button);
            content.removeView(bottom);
        }
        return dialog;
    }

    /**
     * An Integer is read as a string resource through the stored context, a String is returned as
     * is, and any other value, null included, yields null, which leaves the view's text empty.
     */
    private String resolveText(Object textId) {
        if (textId instanceof Integer) {
            return context.getString(((Integer) textId).intValue());
        } else if (textId instanceof String) {
            return textId.toString();
        }
        return null;
    }

    /**
     * Sets the flag that onClick checks before dismissing; it is true by default.
     */
    public TipDialog setDismissOnButton(boolean dismiss) {
        cancelable = dismiss;
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before reporting when allowed; views other than the two buttons are ignored
        // after that.
        if (cancelable) {
            dialog.dismiss();
        }
        if (clickListener == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.button_left) {
            clickListener.onClick(dialog, ACTION_LEFT);
        } else if (id == R.id.button_right) {
            clickListener.onClick(dialog, ACTION_RIGHT);
        }
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the caller
     * assigns the result, not here.
     */
    public <V extends View> V findView(int viewId) {
        return (V) dialog.findViewById(viewId);
    }

}
