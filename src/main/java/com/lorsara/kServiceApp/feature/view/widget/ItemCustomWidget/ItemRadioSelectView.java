/*
 * A form row with a label on the left and, on the right, a radio group whose buttons are built at
 * runtime from strings, or a plain text that replaces the group. The constructor reads styled
 * attributes, inflates the layout into this view, binds the views with ButterKnife and then
 * applies the label from attribute index 6. setItems gives each button an id equal to its item
 * index, so the same number serves as the RadioGroup id, as the value passed to setPosition and as
 * the value reported to OnSelectListener. setTag either wraps a long label into stacked
 * four-character lines or pads a short one.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

/**
 * 描述: 具有左侧radio标签 和右侧多个选项的RadioButton组合
 */
public class ItemRadioSelectView extends FrameLayout {

    @BindView(R.id.textView_tag)
    TextView textViewTag;
    @BindView(R.id.linearLayout_tag)
    LinearLayout linearLayout_tag;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.textView_content)
    TextView textViewContent;

    private View contentView;
    /**
     * Recycled at the end of initView, so it can be read only during construction.
     */
    private final TypedArray styledAttributes;
    private boolean checkEnabled = true;
    /**
     * Grows with every setItems call and is never cleared; setCanClick walks it.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    private Context context;

    public ItemRadioSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        styledAttributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);

        initView();
    }

    private void initView() {
        // Layout id 0 skips inflation, and with contentView still null, binding is skipped too.
        if (getLayoutId() != 0) {
            // With a non-null root, inflate attaches the layout to this view and returns this
            // view, which ButterKnife then uses as the search root.
            contentView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
            if (contentView != null) {
                ButterKnife.bind(this, contentView);
            }

        // Index 6 is the same index that ItemTextWithArrowsView reads as its label text.
        String tagText = styledAttributes.getString(6);
        styledAttributes.recycle();

        // Checked first because setTag calls tag.length() and would fail on null.
        if (tagText != null) {
            setTag(tagText);
        }
    }

    public int getLayoutId() {
        return R.layout.base_item_radio_select;
    }

    /**
     * Works as an index only for buttons added by setItems, whose ids equal their positions.
     */
    public void setPosition(int position) {
            radioGroup.check(position);
    }

    /**
     * Builds nothing and registers nothing when listener is null. Buttons are appended, so a
     * second call adds after the existing ones.
     */
    public void setItems(String[] items, int selectedIndex, OnSelectListener listener) {
        if (listener != null) {

            for (int i = 0; i < items.length; i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_select_radiobtn, null, false);
                radioButton.setText(items[i]);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                radioButton.setTag(i);
                radioButtons.add(radioButton);
                radioGroup.addView(radioButton,layoutParams);

                // The id equals the index, so checkedId in the callback is the item index; for
                // example, the third item reports 2.
                radioButton.setId(i);
                if (i == selectedIndex) {
                    // Runs before the listener is registered below, so the initial selection is
                    // not reported.
                    radioGroup.check(selectedIndex);
                }
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // When the flag is false, the change is not reported; instead the selection is
                    // put back on the index given to setItems.
                    if (checkEnabled) {
                        listener.onSelected(checkedId);
                    } else {
                        radioGroup.check(selectedIndex);
                    }
                }
            });
        }
    }

    /**
     * Example: "ABCDEFGHIJ" adds "ABCD", then "EFGH", then the remaining "IJ" as three stacked
     * lines. "ABCDEFGH" adds "ABCD", then "EFGH". This branch never touches textViewTag.
     */
    public void setTag(String tag) {
        if (tag.length() > 4) {

            // Each pass removes four characters, so the loop ends. The inner check adds the final
            // remainder of one to four characters on the last pass.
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
            // Four spaces are added for each character short of four: one character gets 12
            // spaces, two get 8 and three get 4. Lengths 0 and 4 fall to the default and are set
            // unchanged.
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


    public void setAllFocusable(boolean focusable) {
    }

    public interface OnSelectListener {
        void onSelected(int index);
    }

    /**
     * Affects only buttons created by setItems.
     */
    public void setCanClick(boolean canClick) {
        for (RadioButton radioButton : radioButtons) {
            radioButton.setEnabled(canClick);
        }
    }
    public boolean isCheckEnabled() {
        return checkEnabled;
    }

    /**
     * Null or empty text leaves the row unchanged. Otherwise the radio group is hidden and the
     * text is shown in its place.
     */
    public void setContent(String text){
        if(!StringUtils.isEmpty(text)){
            radioGroup.setVisibility(GONE);
            textViewContent.setVisibility(VISIBLE);
            textViewContent.setText(text);
        }

    }

    /**
     * Toggles only the group; a textViewContent made visible by setContent stays visible.
     */
    public void setRadioGroupVisibility(boolean b) {
        if(b==true){
            radioGroup.setVisibility(VISIBLE);
        }else {
            radioGroup.setVisibility(GONE);
        }

    }
}
