/*
 * A single-line search field that shows a delete icon as its right compound drawable while it
 * holds text, and clears the text when that icon is tapped. The view is its own TextWatcher: every
 * text change calls updateDeleteIcon. setShowDeleteIcon can turn the icon off regardless of the
 * text.
 */
package com.lorsara.lib_ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorsara.kServiceApp.R;

/**
 * 搜索输入框：有内容时右侧显示删除图标，点击清空。
 */
public class SearchEditText extends AppCompatEditText implements TextWatcher {

    private boolean showDeleteIcon = true;
    private Drawable deleteIcon;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_search_delete);
        // The icon is a square 1.2 times the text size, e.g. 42px text gives a 50px icon.
        int size = (int) (getTextSize() * 1.2f);
        deleteIcon.setBounds(0, 0, size, size);
        setSingleLine(true);
        addTextChangedListener(this);
        updateDeleteIcon();
    }

    public void setShowDeleteIcon(boolean show) {
        this.showDeleteIcon = show;
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean visible = showDeleteIcon && getText() != null && getText().length() > 0;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // switched.
        setCompoundDrawables(drawables[0], drawables[1], visible ? deleteIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, and only while the icon is showing, so a tap in that area
        // with empty text behaves normally.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone runs from the icon's left edge to the view's right edge over the full
            // height, and includes the right padding.
            int iconLeft = getWidth() - getPaddingRight() - deleteIcon.getBounds().width();
            if (event.getX() >= iconLeft) {
                // Clearing fires afterTextChanged, which hides the icon. Returning true consumes
                // the lift, so the edit text does not treat it as a normal tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every text change, including the clear from a tap, so the icon always follows
        // the text.
        if (deleteIcon != null) {
            updateDeleteIcon();
        }
    }
}
