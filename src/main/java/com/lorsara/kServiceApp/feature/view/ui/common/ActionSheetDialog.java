/*
 * Builds a bottom-anchored action sheet of up to four text buttons and reports taps as button
 * indexes. The constructor creates the dialog, places it, inflates the layout and binds the four
 * views. One of the set…Buttons methods then assigns the texts and the shared listener, and the
 * dialog is shown through getDialog. Each button given a click handler routes taps to onClick,
 * which maps the view id to an index from 0 to 3, forwards it with the dialog, and then dismisses.
 */
package com.lorsara.kServiceApp.feature.view.ui.common;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

public class ActionSheetDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private TextView button1, button2, button3, button4;
    /**
     * Indexes passed as the which argument of the listener, in layout order from button 1 to
     * button 4.
     */
    public static int BUTTON_INDEX_1 = 0;
    public static int BUTTON_INDEX_2 = 1;
    public static int BUTTON_INDEX_3 = 2;
    public static int BUTTON_INDEX_4 = 3;

    /**
     * One listener shared by all buttons; each set…Buttons call replaces it.
     */
    private DialogInterface.OnClickListener clickListener;

    /**
     * 构造，获取布局、控件
     */
    public ActionSheetDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.ActionSheet);

        // Gravity BOTTOM puts the window at the lower edge of the screen; the changed attributes
        // are applied through onWindowAttributesChanged.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = -1000;
        attributes.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(attributes);

        // Touching outside the sheet cancels it, which calls the listener set through
        // setOnCancelListener, not the button listener.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(R.layout.dialog_actionsheet);

        // Must come after setContentView, because findViewById searches the inflated layout.
        bindViews();
    }


    /**
     * 通过id找到view
     */
    public <V extends View> V findView(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (V) this.dialog.findViewById(id);
    }


    /**
     * init views
     */
    private void bindViews() {
        button1 = findView(R.id.textView_button1);
        button2 = findView(R.id.textView_button2);
        button3 = findView(R.id.textView_button3);
        button4 = findView(R.id.textView_button4);
    }


    /**
     * Title is not shown; returns this for chaining.
     */
    public ActionSheetDialog setTitle(String title) {

        return this;
    }

    /**
     * Title is not shown; returns this for chaining.
     */
    public ActionSheetDialog setTitleRes(int titleRes) {

        return this;
    }


    /**
     * set Top Background (the flag is ignored)
     */
    @TargetApi(16)
    public void setTopBackground(boolean visible) {

        // setBackground needs API 16, hence the TargetApi annotation; it always applies the top
        // selector to button 1.
        button1.setBackground(ContextCompat.getDrawable(context,R.drawable.actionsheet_top_selector));

    }


    /**
     * at dialog show, set four buttons
     */
    public ActionSheetDialog setFourButtons(String button1Text, String button2Text, String button3Text,
                                            String button4Text, DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
        // A null text leaves that button with its layout text and no click handler from this
        // class, so tapping it neither calls the listener nor dismisses the dialog.
        if (button1Text != null) {
            this.button1.setText(button1Text);
            this.button1.setOnClickListener(this);
        }
        if (button2Text != null) {
            this.button2.setText(button2Text);
            this.button2.setOnClickListener(this);
        }
        if (button3Text != null) {
            this.button3.setText(button3Text);
            this.button3.setOnClickListener(this);
        }
        if (button4Text != null) {
            this.button4.setText(button4Text);
            this.button4.setOnClickListener(this);
        }

        return this;
    }


    /**
     * at dialog show, set two buttons
     */
    public ActionSheetDialog setTwoButtons(String button1Text, String button2Text, DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
        if (button1Text != null) {
            this.button1.setText(button1Text);
            this.button1.setOnClickListener(this);
        }
        if (button2Text != null) {
            this.button2.setText(button2Text);
            this.button2.setOnClickListener(this);
        }
        // Button 3 is hidden, while button 4 keeps its layout text and stays clickable, reporting
        // BUTTON_INDEX_4.
        this.button3.setVisibility(View.GONE);
        this.button4.setOnClickListener(this);

        return this;
    }


    /**
     * at dialog show, set three  buttons
     */
    public ActionSheetDialog setThreeButtons(String button1Text, String button2Text,
                                             String button3Text, DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
        if (button1Text != null) {
            this.button1.setText(button1Text);
            this.button1.setOnClickListener(this);
        }

        if (button2Text != null) {
            this.button2.setText(button2Text);
            this.button2.setOnClickListener(this);
        }

        // Button 4 is left as the layout defines it and gets no click handler here.
        if (button3Text != null) {
            this.button3.setText(button3Text);
            this.button3.setOnClickListener(this);
        }

        return this;
    }

    /**
     * at dialog show, three String res id
     */
    public ActionSheetDialog setThreeButtonsRes(int button1Text, int button2Text, int button3Text, DialogInterface.OnClickListener listener) {
        // Resolves each resource id to text through getString and then delegates; an unknown id
        // makes getString throw before any button changes.
        this.setThreeButtons((String) getString(button1Text), (String) getString(button2Text), (String) getString(button3Text), listener);
        return this;
    }


    /**
     * at dialog show, two String res id
     */
    public ActionSheetDialog setTwoButtonsRes(int button1Text, int button2Text, DialogInterface.OnClickListener listener) {
        this.setTwoButtons(getString(button1Text), getString(button2Text), listener);
        return this;
    }

    /**
     * at dialog show, four String res id
     */

     public ActionSheetDialog setFourButtonsRes(int button1Text, int button2Text, int button3Text, int button4Text, DialogInterface.OnClickListener listener) {
        this.setFourButtons(getString(button1Text), getString(button2Text), getString(button3Text), getString(button4Text), listener);

        return this;
    }


    /**
     * set button3 Color
     */
    public void setButton3Color(int button3Color) {
        if (this.button3 != null) {
            // Takes a color resource id, not a color value, because it is resolved through
            // ContextCompat.getColor.
            this.button3.setTextColor(ContextCompat.getColor(context, button3Color));
        }
    }


    /**
     * registerCancelListener
     */
    public ActionSheetDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // A null listener is ignored and does not clear one set earlier.
        if (this.dialog != null && listener != null) {
            this.dialog.setOnCancelListener(listener);
        }
        return this;
    }


    /**
     * on Click Listener
     */
    @Override
    public void onClick(View v) {
        // Without a listener the tap does nothing and the dialog stays open.
        if (this.clickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.textView_button1:
                clickListener.onClick(this.dialog, BUTTON_INDEX_1);
                break;
            case R.id.textView_button2:
                clickListener.onClick(this.dialog, BUTTON_INDEX_2);
                break;
            case R.id.textView_button3:
                clickListener.onClick(this.dialog, BUTTON_INDEX_3);
                break;
            case R.id.textView_button4:
                clickListener.onClick(this.dialog, BUTTON_INDEX_4);
                break;
            default:
                break;
        }
        // Dismisses after the listener returns, whichever bound button was tapped.
        this.dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private String getString(int resId) {
        return context.getResources().getString(resId);
    }

}
