/*
 * Shows a one-line selectable row: a tag, a content text with a gray default placeholder, an
 * optional arrow, and two spacer views of which one is shown. getLayoutId names the layout for
 * BaseFrameLayout. initViews runs from the constructor and applies the styled attributes once, to
 * views that must already be bound when the superclass constructor returns. Afterwards setTags,
 * setContent and restoreDefaultContent change the display, contentIsDefault separates the
 * placeholder from real content, and clicks are taken on llContent.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.base.BaseFrameLayout;

public class ItemOneLineSelectTextView extends BaseFrameLayout {

    @Override
    public int getLayoutId() {
        return R.layout.base_singleline_arrows_item_text;
    }

    @BindView(R.id.textView_tag)
    TextView textViewTag;
    @BindView(R.id.textView_content)
    TextView textViewContent;
    @BindView(R.id.linearLayout_tag)
    LinearLayout linearLayout_tag;
    @BindView(R.id.v_space1)
    View vSpace1;
    @BindView(R.id.v_space2)
    View vSpace2;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Recycled at the end of initViews and not usable after construction.
     */
    private final TypedArray attributes;
    private boolean contentIsDefault = true;
    private String defaultContent;

    private Context context;

    public ItemOneLineSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        attributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);
        initViews();
    }

    /**
     * The singleTag attribute is not read here, so long tags are always split.
     */
    private void initViews() {

        // 标签
        String tag = attributes.getString(6);
        // 内容
        String content = attributes.getString(7);
        // 默认内容
        defaultContent = attributes.getString(0);
        // 标签和内容共同的
        // 1.颜色
        int textColor = attributes.getColor(4, ContextCompat.getColor(context, R.color.common_text_gray_dark));
        // 2.尺寸
        float textSize = attributes.getDimension(5,
                getResources().getDimension(R.dimen.common_text_size_middle));
        // 3.加粗
        boolean textBold = attributes.getBoolean(1, false);

        // 4.显示空格(上半部分)
        boolean weight = attributes.getBoolean(3, false);
        attributes.recycle();
        // 赋值
        if (tag != null) {
            setTags(tag);
        }
        if (content != null) {
            // This class's setContent keeps the current color; the shared textColor below is
            // applied either way.
            setContent(content);
        }
        // 加粗
        textViewTag.getPaint().setFakeBoldText(textBold);
        textViewContent.getPaint().setFakeBoldText(textBold);
        // space
        if (weight) {
            vSpace1.setVisibility(VISIBLE);
            vSpace2.setVisibility(GONE);
        } else {
            vSpace1.setVisibility(GONE);
            vSpace2.setVisibility(VISIBLE);
        }
        // 大小
        textViewTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 颜色
        textViewTag.setTextColor(textColor);
        textViewContent.setTextColor(textColor);
        // set default value
        if (defaultContent != null) {
            // Runs last, so a declared default replaces any content text and the shared color with
            // the default in common_gray.
            restoreDefaultContent();
        }
    }

    /**
     * tag must not be null. Pieces are only appended and no child of linearLayout_tag is removed,
     * so a second long tag adds to the first call's pieces; textViewTag is not touched in that
     * branch.
     */
    public void setTags(String tag) {
        if (tag.length() > 4) {
            // Cuts four characters per pass: "ABCDEFGHIJ" becomes ABCD, EFGH and IJ.
            while (tag.length() > 4) {
                TextView tv = new TextView(context);
                tv.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                tv.setText(tag.substring(0, 4));
                tag = tag.substring(4, tag.length());
                linearLayout_tag.addView(tv);
                if (tag.length() <= 4) {
                    TextView tv1 = new TextView(context);
                    tv1.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
                    tv1.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv1.setText(tag);
                    linearLayout_tag.addView(tv1);
                }
            }
        } else { // 处理单个的标签
            textViewTag.setVisibility(VISIBLE);
            // 1, 2 or 3 characters get 12, 8 or 4 trailing spaces; four are shown as given.
            switch (tag.length()) {
                case 1:
                    textViewTag.setText(tag + "            ");
                    break;
                case 2:
                    textViewTag.setText(tag + "        ");
                    break;
                case 3:
                    textViewTag.setText(tag + "    ");
                    break;
                default:
                    textViewTag.setText(tag);
                    break;
            }
        }
    }

    public void restoreDefaultContent() {
        contentIsDefault = true;
        textViewContent.setTextColor(getContext().getResources().getColor(R.color.common_gray));
        textViewContent.setText(this.defaultContent);
    }

    // 是否显示箭头
    public void setContentArrows(boolean arrows) {
        if (arrows) {
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setVisibility(GONE);
        }
    }

    public String getContent() {
        return textViewContent.getText().toString();
    }


    /**
     * Real text keeps the current color, which may still be common_gray from
     * restoreDefaultContent; use setContentWithColor or setContentColor to change it.
     */
    public void setContent(String text) {
        if (text == null || text.isEmpty()) {
            restoreDefaultContent();
        } else {
            contentIsDefault = false;
            textViewContent.setText(text);
        }
    }

    public boolean isContentDefault() {
        return contentIsDefault;
    }

    /**
     * Null or empty text is ignored instead of restoring the default.
     */
    public void setContentWithColor(String text, int colorResId) {
        boolean is = text != null;
        if (is && !text.isEmpty()) {
            contentIsDefault = false;
            textViewContent.setText(text);
            textViewContent.setTextColor(getContext().getResources().getColor(colorResId));
        }
    }

    public void setContentColor(int colorResId) {
        textViewContent.setTextColor(ContextCompat.getColor(context, colorResId));
    }

    public void setContentOnClickListener(OnClickListener onClickListener) {
        // Attached to llContent rather than textViewContent, so the whole container takes the
        // click.
        llContent.setOnClickListener(onClickListener);
    }
}
