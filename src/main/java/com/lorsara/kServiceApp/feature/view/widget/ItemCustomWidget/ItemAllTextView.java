/*
 * Shows a labelled text row: a tag that is padded, or split into four-character pieces, and a
 * content text that holds either real content or a gray default placeholder. The constructor reads
 * styled attributes, inflates and binds the layout, then applyAttributes pushes the attribute
 * values into the views once. After that, setTag, setContent and restoreDefaultContent drive the
 * display. contentIsDefault records which content state is showing, because getContent returns
 * whatever text is on screen.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;
import util.StringUtils;

public class ItemAllTextView extends FrameLayout {

    public int getLayoutId() {
        return R.layout.base_item_text;
    }

    protected View inflatedView;

    @BindView(value = R.id.textView_tag)
    TextView textViewTag;
    @BindView(value = R.id.textView_content)
    TextView textViewContent;
    @BindView(value = R.id.linearLayout_tag)
    LinearLayout linearLayout_tag;
    @BindView(value = R.id.v_weight)
    View vWeight;

    /**
     * Held only until applyAttributes recycles it; a recycled TypedArray must not be read again.
     */
    private final TypedArray attributes;
    /**
     * True while the gray placeholder is shown; restoreDefaultContent sets it, and setContent or
     * setContentWithColor with non-empty text clears it.
     */
    private boolean contentIsDefault = true;
    private String defaultContent;
    private boolean singleTag; // 标签是否只显示一个

    private Context context;

    public ItemAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        attributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);

        if (getLayoutId() != 0) {
            inflatedView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        }

        if (inflatedView != null) {
            ButterKnife.bind(this, inflatedView);
        }

        // Runs after binding because it writes to the bound views; it also recycles attributes, so
        // it must run only once.
        applyAttributes();
    }

    private void applyAttributes() {
        // 标签
        String tag = attributes.getString(6);
        // 内容
        String content = attributes.getString(7);
        // 默认内容
        defaultContent = attributes.getString(0);
        // 标签和内容共同的
        // 1.颜色
        int textColor = attributes.getColor(4,
                ContextCompat.getColor(context, R.color.common_text_gray_dark));
        // 2.尺寸
        float textSize = attributes.getDimension(5,
                getResources().getDimension(R.dimen.common_text_size_middle));
        // 3.加粗
        boolean textBold = attributes.getBoolean(1,
                false);
        // 4.标签是个还是多个
        singleTag = attributes.getBoolean(2,
                false);
        // 5.显示空格(上半部分)
        boolean weight = attributes.getBoolean(3,
                false);
        attributes.recycle();
        // 赋值
        if (tag != null) {
            setTag(tag);
        }
        if (content != null) {
            setContent(content);
        }
        // 加粗
        textViewTag.getPaint().setFakeBoldText(textBold);
        textViewContent.getPaint().setFakeBoldText(textBold);
        // 大小
        textViewTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 颜色
        textViewTag.setTextColor(textColor);
        textViewContent.setTextColor(textColor);
        // space
        if (weight) {
            // vWeight is looked up with findOptionalView, so this attribute must be true only when
            // the layout has v_weight.
            vWeight.setVisibility(VISIBLE);
        }
        // set default value
        if (defaultContent != null) {
            // Runs last, so a declared default replaces any content text and the shared color set
            // above with the default text in common_gray.
            restoreDefaultContent();
        }
    }

    /**
     * 设置最大长度
     * @param length
     */
    public void setMaxLength(int length) {
        // The limit is in ems (setMaxEms), not characters; text wider than that is shown on one
        // line and ellipsized at the end.
        textViewContent.setSingleLine(true);
        textViewContent.setMaxEms(length);
        textViewContent.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 对齐方式
     */
    public void alignContentRight() {
        textViewContent.setGravity(Gravity.RIGHT);
    }

    /**
     * 补齐左边，使标题对齐
     * @param tag
     * @param padded
     */
    public void setTagPadded(String tag, boolean padded) {
        // Pads like the short branch of setTag but leaves extra children of linearLayout_tag in
        // place; an empty tag changes nothing.
        if (!StringUtils.isEmpty(tag)) {
            textViewTag.setVisibility(VISIBLE);
            // Adds four spaces for each character short of four: 1 character gets 12, 2 get 8, 3
            // get 4; four or more are shown as given.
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

    /**
     * tag must not be null, since its length is read first. A tag over four characters is either
     * shown whole (singleTag) or split into four-character TextViews appended to linearLayout_tag;
     * a shorter one is padded in textViewTag.
     */
    public void setTag(String tag) {
        if (tag.length() > 4) {
            if (singleTag) { // 标签有多个时只显示一个的处理
                if (linearLayout_tag.getChildCount() > 1) {
                    // Removes every child after index 0, so only the first remains and no earlier
                    // pieces sit beside the whole tag.
                    while (linearLayout_tag.getChildCount() > 1) {
                        linearLayout_tag.removeViewAt(1);
                    }
                }
                textViewTag.setVisibility(VISIBLE);
                textViewTag.setText(tag);
            } else {
                if (linearLayout_tag.getChildCount() > 1) {
                    // Clears all children before new pieces are added; with at most one child,
                    // nothing is removed.
                    linearLayout_tag.removeAllViews();
                }
                // Cuts four characters per pass. For example, "ABCDEFGHIJ" gives ABCD, EFGH and
                // IJ, and an eight-character tag gives two pieces of four; the last piece is added
                // once the remainder is four or fewer.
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
            }
        } else { // 处理单个的标签
            if (linearLayout_tag.getChildCount() > 1) {
                while (linearLayout_tag.getChildCount() > 1) {
                    linearLayout_tag.removeViewAt(1);
                }
            }
            textViewTag.setVisibility(VISIBLE);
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

    /**
     * With no default declared, setText(null) leaves the content empty, though it is still marked
     * as default.
     */
    public void restoreDefaultContent() {
        contentIsDefault = true;
        textViewContent.setTextColor(getContext().getResources().getColor(R.color.common_gray));
        textViewContent.setText(this.defaultContent);
    }

    public void setContent(String text) {
        if (text == null || text.isEmpty()) {
            restoreDefaultContent();
        } else {
            contentIsDefault = false;
            textViewContent.setTextColor(getContext().getResources().getColor(R.color.common_text_gray_dark));
            textViewContent.setText(text);
        }
    }

    /**
     * May return the placeholder text; use isContentDefault to tell it apart from real content.
     */
    public String getContent() {
        return textViewContent.getText().toString();
    }

    public boolean isContentDefault() {
        return contentIsDefault;
    }

    /**
     * Unlike setContent, null or empty text leaves the view unchanged instead of restoring the
     * default; colorResId is a color resource id.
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
        textViewContent.setOnClickListener(onClickListener);
    }

}
