/*
 * Shows a labelled input row: a padded tag beside an EditText whose text is capped at maxLength
 * characters. The constructor reads styled attributes, inflates and binds the layout, and sets
 * tag, hint and initial content. Only then does it register itself as the EditText's TextWatcher.
 * afterTextChanged enforces the cap by cutting the text, keeping the cursor in range and showing a
 * toast.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;

public class ItemEditTextView extends FrameLayout implements TextWatcher {


    public int getLayoutId() {
        return R.layout.base_item_edit_text_view;
    }

    @BindView(value = R.id.textView_tag)
    TextView textViewTag;
    @BindView(value = R.id.editeText_content)
    EditText editeTextContent;
    @BindView(value = R.id.linearLayout_tag)
    LinearLayout linearLayout_tag;

    private Context context;
    private final TypedArray attributes;

    /**
     * Checked in afterTextChanged, so changing it affects only later edits.
     */
    int maxLength = 200;

    public ItemEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        attributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);
        initViews();
    }

    private void initViews() {
        View inflatedView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        if (inflatedView != null) {
            ButterKnife.bind(this, inflatedView);
        }

        String tag = attributes.getString(6);

        String content = attributes.getString(7);

        String hint = attributes.getString(0);


        attributes.recycle();
        // The tag attribute must be present, since setTag reads its length.
        setTag(tag);
        setHintContent(hint);
        setEditeContent(content);

        // Registered after the initial content is set, so that content is not cut to maxLength.
        editeTextContent.addTextChangedListener(this);
    }

    public void maskPassword() {
        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
        editeTextContent.setTransformationMethod(method);
    }


    /**
     * Unlike ItemAllTextView, long tags are not split; tags of four or more characters are shown
     * as given.
     */
    public void setTag(String text) {
            textViewTag.setVisibility(VISIBLE);
            switch (text.length()) {
                case 1:
                    textViewTag.setText(text + "            ");
                    break;
                case 2:
                    textViewTag.setText(text + "        ");
                    break;
                case 3:
                    textViewTag.setText(text + "    ");
                    break;
                default:
                    textViewTag.setText(text);
                    break;
            }
    }

    /**
     * Sets the text without padding, so any spans in the CharSequence are kept.
     */
    public void setHtmlTag(CharSequence text) {
        textViewTag.setVisibility(VISIBLE);
        textViewTag.setText(text);
    }

    public void setEidtEnabled(boolean isClick) {
        editeTextContent.setEnabled(isClick);
    }

    public void setHintContent(String text) {
        editeTextContent.setHint(text);
    }


    public void setEditeContent(String text) {
        editeTextContent.setText(text);
    }


    /**
     * Surrounding whitespace is trimmed, so a field holding only spaces reads as empty.
     */
    public String getContent() {
        return editeTextContent.getText().toString().trim();
    }

    public void setGravity(int gravity) {
        editeTextContent.setGravity(gravity);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = editeTextContent.getText();
        int len = editable.length();

        if(len > maxLength)
        {
            // The cursor end is saved before setText, which replaces the Editable.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String newStr = editable.toString().substring(0, maxLength);
            // setText runs this watcher again, but the length now equals maxLength, so the second
            // pass does nothing.
            editeTextContent.setText(newStr);
            // Fetched again because setText installed a new Editable.
            editable = editeTextContent.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if(selEndIndex > newLen)
            {
                // Example: pasting up to 205 characters with the cursor at 205 cuts the text to
                // 200 and moves the cursor to 200.
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
            ToastUtils.showShort("最大限制"+maxLength+"个字符");

        }
    }
}
