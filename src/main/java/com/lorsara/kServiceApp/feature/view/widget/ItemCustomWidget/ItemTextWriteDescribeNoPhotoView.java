/*
 * Wraps one text field that can show a popup list of preset phrases and that limits its length.
 * The constructor hooks up the field's click, focus and text listeners. Gaining focus or a click
 * opens the phrase popup, but only after setTipOpen(true) and setTips with a non-empty list.
 * Picking a phrase replaces the text, and any edit closes an open popup. afterTextChanged cuts
 * text longer than textCharMaxLen and shows a toast.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.BaseFrameLayout;

import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.util.ArrayList;

/**
 * 文字编写描述（无图片）布局
 */
public class ItemTextWriteDescribeNoPhotoView extends BaseFrameLayout implements TextWatcher, View.OnClickListener {

    /**
     * Bound from the layout named by getLayoutId. initListeners uses it right after super()
     * returns, so it must already be set by then.
     */
    @BindView(R.id.editeText_content)
    EditText editeTextContent;

    /**
     * Character limit, 200 unless setTextCharMaxLen changes it. It is enforced after each edit
     * rather than by an input filter.
     */
    private int textCharMaxLen = 200;
    /**
     * Holds only the latest popup, because each showUsefulExpressions call builds a new one.
     * onTextChanged and the cancel button dismiss whichever popup is held here.
     */
    private PopupWindow popupWindow;
    private boolean tipOpen;
    private ArrayList<String> tips;
    private Context context;

    public ItemTextWriteDescribeNoPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_item_text_describe_no_photo_write;
    }

    private void initListeners() {
        editeTextContent.setOnClickListener(this);
        editeTextContent.addTextChangedListener(this);
        // Gaining focus covers the first tap into the field; later taps while it already has focus
        // arrive through onClick instead.
        editeTextContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showUsefulExpressions();
                }
            }
        });
    }

    public void setEidtEnabled(boolean enable) {
        editeTextContent.setEnabled(enable);
    }

    public void setHintContent(String content) {
        editeTextContent.setHint(content);
    }

    public void setEditeContent(String content) {
        editeTextContent.setText(content);
    }

    /**
     * Trimmed, so leading or trailing spaces are dropped and input that is only whitespace gives
     * an empty string.
     */
    public String getContent() {
        return editeTextContent.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.editeText_content) {
            if (tipOpen)
                showUsefulExpressions();
        }
    }

    public void setTipOpen(boolean open) {
        this.tipOpen = open;
    }

    public void setTips(ArrayList<String> tips) {
        this.tips = tips;
    }

    private void showUsefulExpressions() {
        // Both guards make this do nothing unless tips are enabled and a non-empty list is set, so
        // a focus change alone never opens an empty popup.
        if (!tipOpen) return;
        if (tips == null || tips.size() == 0) return;
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_useful_expressions_dialog, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // Overrides the focusable true passed to the constructor, so the popup does not take focus
        // from the field.
        popupWindow.setFocusable(false);
        // 监听PopupWindow对应布局的点击事件
        Button btnCancel = (Button) popupView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        /**
         * 常用语列表
         */
        ListView ll = (ListView) popupView.findViewById(R.id.lv_select_list);
        CommonAdapter commonAdapter = new CommonAdapter<String>(context, tips, R.layout.adapter_item_text_changyongyu) {
            @Override
            public void convert(MediaViewHolder holder, int position, String item) {
                TextView textView = (TextView) holder.getView(R.id.tv_chanyongyu);
                textView.setText(tips.get(position));
            }
        };
        ll.setAdapter(commonAdapter);
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires onTextChanged, which already dismisses the popup, and
                // afterTextChanged, which cuts a phrase longer than the limit. The cursor is then
                // moved to the end.
                editeTextContent.setText(tips.get(position));
                editeTextContent.setSelection(editeTextContent.getText().toString().length());
                popupWindow.dismiss();
            }
        });
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any change to the text, typed or set in code, closes an open phrase popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void setTextCharMaxLen(int textCharMaxLen) {
        this.textCharMaxLen = textCharMaxLen;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = editeTextContent.getText();
        int len = editable.length();
        // Example: with limit 200, a paste makes 230 characters with the cursor at 230. The text
        // becomes the first 200 characters and the cursor is clamped to 200. The setText call
        // re-enters this method with length 200, which is not over the limit, so the recursion
        // stops.
        if (len > textCharMaxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, textCharMaxLen);
            editeTextContent.setText(newStr);
            editable = editeTextContent.getText();
            int newLen = editable.length();
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
            // The default limit of 200 uses a fixed string resource; any other limit builds the
            // message with its own number.
            if (textCharMaxLen == 200)
                ToastUtils.show(R.string.max_limit_characters_200);
            else
                ToastUtils.showToast("最大限制" + textCharMaxLen + "个字符");
        }
    }
}
