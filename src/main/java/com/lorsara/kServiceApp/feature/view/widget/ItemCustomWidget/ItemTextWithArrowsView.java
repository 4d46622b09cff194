/*
 * A row with a label on the left and a content text on the right that can show a hint. It is
 * configured at construction from the ItemAllTextView attributes: index 6 for the label, 7 for the
 * content, 0 for the hint and 3 for right alignment. The views are found with findViewById, not
 * ButterKnife. hintShowing records whether setHint or setContent ran last, and getContent returns
 * null while the hint was the most recent call.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;

/**
 * 描述: 左右结构 根据左侧带箭头的提示添加相应的内容
 */
public class ItemTextWithArrowsView extends FrameLayout {

    TextView tagTextView;
    TextView contentTextView;
    /**
     * True after setHint and false after setContent; getContent reads it.
     */
    private boolean hintShowing;
    private Context context;
    private final TypedArray attributes;


    public ItemTextWithArrowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        attributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);
        initView();
    }

    private void initView() {
        // Inflating into this view attaches the layout, so the lookups below search the new
        // children.
        View inflate = LayoutInflater.from(context).inflate(getLayoutId(), this);

        tagTextView = (TextView) inflate.findViewById(R.id.textView_name_tag);
        contentTextView = (TextView) inflate.findViewById(R.id.tv_content);

        String tagText = attributes.getString(6);
        String contentText = attributes.getString(7);
        String hintText = attributes.getString(0);
        boolean alignRight = attributes.getBoolean(3, false);

        // All four values are read before the array is recycled.
        attributes.recycle();

        if (tagText != null) {
            setTag(tagText);
        }

        if (contentText != null) {
            setContent(contentText);
        }
        // Applied after the content, so when both attributes are given, hintShowing ends true and
        // getContent returns null even though text was set.
        if (hintText != null) {
            setHint(hintText);
        }
        if (alignRight) {
            // Only true changes the gravity; otherwise the gravity from the layout is kept.
            contentTextView.setGravity(Gravity.RIGHT);
        }
    }



    /**
     * Changes only the hint and its colour; any existing text stays on screen.
     */
    public void setHint(String hint) {
        hintShowing = true;
        contentTextView.setHintTextColor(context.getResources().getColor(R.color.common_text_gray_thin));
        contentTextView.setHint(hint);
    }

    public int getLayoutId() {
        return R.layout.base_item_with_arrows;
    }

    public void setTag(String tag) {
        tagTextView.setText(tag);
    }

    /**
     * Clears the hint state, so getContent returns this text afterwards.
     */
    public void setContent(String content) {
        hintShowing = false;
        contentTextView.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
        contentTextView.setText(content);
    }

    /**
     * Returns null when setHint was called after the last setContent.
     */
    public String getContent() {
        if (!hintShowing) {
            return contentTextView.getText().toString();
        }
        return null;
    }

    public void setDrawLeft(Drawable drawableLeft) {
        // Replaces any existing compound drawables with just this left one, sized to its intrinsic
        // bounds.
        tagTextView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

}
