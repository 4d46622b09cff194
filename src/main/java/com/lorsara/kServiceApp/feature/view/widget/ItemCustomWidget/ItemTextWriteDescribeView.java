/*
 * Shows a label next to one text input and limits typed text to maxLen characters, which is 200
 * unless setMaxLen changes it. The constructor reads the styled attributes. initViews then
 * inflates the layout into this view, binds the children, and applies the label, hint and initial
 * text. Only after that does it register the view as its own TextWatcher. afterTextChanged cuts
 * longer text back to maxLen, keeps the cursor in range and shows a toast.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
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

/**
 * 文字输入框
 * 标签 + 描述内容
 */

public class ItemTextWriteDescribeView extends FrameLayout implements TextWatcher {


    @BindView(R.id.textView_tag)
    TextView textViewTag;
    @BindView(R.id.editeText_content)
    EditText editeTextContent;

    @BindView(R.id.linearLayout_tag)
    LinearLayout linearLayout_tag;

    /**
     * Used only by initViews, which recycles it, so nothing may read it after construction.
     */
    private final TypedArray typedArray;
    private Context context;

    int maxLen=200;
    public ItemTextWriteDescribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        typedArray = context.obtainStyledAttributes(attrs, AppStyleable.styleable.ItemAllTextView);

        initViews();
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public int getLayoutId() {
        return R.layout.base_item_text_describe_write;
    }

    private void initViews() {

        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        if (view != null) {
            ButterKnife.bind(this, view);
        }

        // Values are read by index in the ItemAllTextView styleable and must be taken before the
        // recycle() below.
        String tag = typedArray.getString(6);//标签
        String content = typedArray.getString(7);//内容
        String hint = typedArray.getString(0);//隐藏内容
        typedArray.recycle();

        setTag(tag);
        setHintContent(hint);
        setEditeContent(content);

        // The listener is added last, so initial content from the attributes is not cut to maxLen
        // and no toast appears during construction.
        editeTextContent.addTextChangedListener(this);
    }

    /**
     * 设置标签，要求4个字一排
     */
    public void setTag(String tag) {
        // tag must be non-null, since its length is read first. Longer tags become rows of four
        // characters. For "ABCDEFGHIJ" the loop adds "ABCD", then "EFGH". The rest, "IJ", is four
        // or fewer, so the same pass adds it and the loop ends. Rows are appended, so a second
        // call adds to the existing ones.
        if (tag.length() > 4) {
            while (tag.length() > 4) {
                TextView linearTextView = new TextView(context);
                linearTextView.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
                linearTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                linearTextView.setText(tag.substring(0, 4));
                tag = tag.substring(4);
                linearLayout_tag.addView(linearTextView);
                //剩下最后一个item
                if (tag.length() <= 4) {
                    TextView linearTextView1 = new TextView(context);
                    linearTextView1.setTextAppearance(context, R.style.CommonTextViewDarkMiddle);
                    linearTextView1.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearTextView1.setText(tag);
                    linearLayout_tag.addView(linearTextView1);
                }

            }
        } else {
            //前4字汉字一排
            textViewTag.setVisibility(View.VISIBLE);
            // Shorter tags get trailing spaces, more for fewer characters. An empty tag falls to
            // the default case and is shown unchanged.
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
     * 设置html 标签
     */
    public void setHtmlTag(CharSequence tag) {
        textViewTag.setVisibility(View.VISIBLE);
        textViewTag.setText(tag);
    }

    /**
     * 设置输入框是否可以使用
     */
    public void setEidtEnabled(boolean enable) {
        editeTextContent.setEnabled(enable);
    }

    /**
     * 设置编辑框hint
     */
    public void setHintContent(String hintContent) {
        editeTextContent.setHint(hintContent);
    }

    /**
     * 设置编辑框内容
     */
    public void setEditeContent(String content) {
        editeTextContent.setText(content);
    }


    public String getContent() {
        return editeTextContent.getText().toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Editable editable1 = editeTextContent.getText();
        int len = editable1.length();

        // Example: maxLen is 200 and a paste leaves the cursor at 205. The text is cut to its
        // first 200 characters, the cursor is clamped to 200 and a toast names the limit. setText
        // fires this method again, but the length then equals maxLen, so that pass does nothing.
        if (len > maxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable1);
            String str = editable1.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLen);
            editeTextContent.setText(newStr);
            // setText replaces the content, so the Editable is fetched again before the selection
            // is placed on it.
            editable1 = editeTextContent.getText();

            //新字符串的长度
            int newLen = editable1.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen)
            {
                selEndIndex = editable1.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable1, selEndIndex);
            ToastUtils.show("最大限制"+maxLen+"个字符");
        }
    }
}
