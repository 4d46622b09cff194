/*
 * A labelled row with three radio buttons fixed in the layout, addressed as positions 0, 1 and 2.
 * setPosition maps a position to a button and checks it. setOptions labels the buttons and
 * translates checked ids back to positions for the OnSelectListener defined in
 * ItemRadioSelectView. setTag and setTagText format the label in the same way as
 * ItemRadioSelectView, and setContent can replace the radio group with plain text.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.base.BaseFrameLayout;

import util.StringUtils;

/**
 * 描述: 两个Textview ，左边为title，右边为选项，进行单选
 */
public class ItemSelectView extends BaseFrameLayout {
    @BindView(R.id.textView_tag)
    TextView textViewTag;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.linearLayout_tag)
    LinearLayout linearLayout_tag;
    @BindView(R.id.radioPhoto)
    RadioButton radioPhoto;
    @BindView(R.id.radioVedio)
    RadioButton radioVedio;
    @BindView(R.id.radioNoSelect)
    RadioButton radioNoSelect;
    @BindView(R.id.textView_content)
    TextView textViewContent;
    private Context context;

    public ItemSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_item_select;
    }

    /**
     * Checking a button fires the listener that setOptions registered, so calling this after
     * setOptions reports the position. Any value other than 0, 1 or 2 shows a toast and leaves the
     * selection unchanged.
     */
    public void setPosition(int position) {
        if (position == 0 || position == 1 || position == 2) {

            switch (position) {
                case 0:
                    radioGroup.check(radioPhoto.getId());
                    break;
                case 1:
                    radioGroup.check(radioVedio.getId());
                    break;
                case 2:
                    radioGroup.check(radioNoSelect.getId());
                    break;
            }
        } else {
            ToastUtils.show("设置位置不对");
        }
    }

    /**
     * 设置radiogruop的选项
     */
    public void setOptions(String[] items, final ItemRadioSelectView.OnSelectListener listener) {
        if (listener != null) {
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // A cleared group reports -1, which matches no case, so nothing is reported.
                    switch (checkedId) {
                        case R.id.radioPhoto:
                            listener.onSelected(0);
                            break;
                        case R.id.radioVedio:
                            listener.onSelected(1);
                            break;
                        case R.id.radioNoSelect:
                            listener.onSelected(2);
                            break;
                    }
                }
            });
        }
        for (int i = 0; i < items.length; i++) {
            switch (i) {
                case 0:
                    radioPhoto.setText(" " + items[i]);
                    break;
                case 1:
                    radioVedio.setText(" " + items[i]);
                    break;
                case 2:
                    radioNoSelect.setText(" " + items[i]);
                    break;
            }
        }
    }

    /**
     * Long labels are split into four-character lines in linearLayout_tag. Labels of four
     * characters or fewer are padded in textViewTag with four spaces per missing character.
     */
    public void setTag(String tag) {
        if (tag.length() > 4) {

            while (tag.length() > 4) { //循环拆分标签
                TextView textView = new TextView(context);
                textView.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(tag.substring(0, 4));
                tag = tag.substring(4);
                linearLayout_tag.addView(textView);
                if (tag.length() <= 4) {
                    TextView tv = new TextView(context);
                    tv.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv.setText(tag);
                    linearLayout_tag.addView(tv);
                }
            }
        } else {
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
            }
        }
    }

    /**
     * Padding is the same as in setTag, but a title longer than four characters is never split and
     * is shown unchanged in the single view.
     */
    public void setTagText(String title, boolean isFirst) {
        textViewTag.setVisibility(VISIBLE);
        switch (title.length()) {
            case 1:
                textViewTag.setText(title + "            ");
                break;
            case 2:
                textViewTag.setText(title + "        ");
                break;
            case 3:
                textViewTag.setText(title + "    ");
                break;

            default:
                textViewTag.setText(title);
        }
    }

    /**
     * Only clickability changes; setPosition can still check a button.
     */
    public void setAllFocusable(boolean focusable) {

        radioPhoto.setClickable(focusable);
        radioVedio.setClickable(focusable);
        radioNoSelect.setClickable(focusable);
    }


    /**
     * Null or empty text changes nothing. Otherwise the radio group is hidden and the text is
     * shown.
     */
    public void setContent(String text) {
        if (!StringUtils.isEmpty(text)) {
            radioGroup.setVisibility(GONE);
            textViewContent.setVisibility(VISIBLE);
            textViewContent.setText(text);
        }
    }

    /**
     * Does not hide a textViewContent shown by setContent.
     */
    public void setRadioGroupVisibility(boolean b) {
        if (b == true) {
            radioGroup.setVisibility(VISIBLE);
        } else {
            radioGroup.setVisibility(GONE);
        }
    }
}
