/*
 * Bottom dialog with one wheel of plain strings and confirm and cancel buttons; confirm passes the
 * string at the wheel's current position to the listener. It reuses the single-wheel layout of the
 * search dialog, with the search box hidden.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import app.R;

import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项数据选择dialog
 */
public class SingleWheelDialog extends Dialog implements View.OnClickListener {

    private WheelPicker wheel;
    private ArrayList<String> items=new ArrayList<>();
    private Context context;
    private SingleWheelListener listener;

    public SingleWheelDialog(@NonNull Context context) {
        super(context, R.style.myFullDialog);
        this.context=context;
        initView();
    }

    public SingleWheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    private void initView() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_single_wheel, null);

        setCanceledOnTouchOutside(true);
        setContentView(layout);
        //获取当前Dialog所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width= ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);

        wheel = layout.findViewById(R.id.wheel_left);
        wheel.setCyclic(false);


        Button confirmBtn = (Button) layout.findViewById(R.id.button_confirm);
        Button cancelBtn = (Button) layout.findViewById(R.id.button_cancel);
        // The layout is shared with the searchable dialog, so its search box is hidden here.
        layout.findViewById(R.id.et_search).setVisibility(View.GONE);

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Copies the strings into the dialog's own list, so later changes to the caller's list do not
     * alter the items shown or selected.
     */
    public SingleWheelDialog setData(List<String> strs) {
        items.clear();
        items.addAll(strs);
        wheel.setData(items);
        return this;
    }

    private void refreshWheel() {
        // 刷新左边滚轮
        wheel.setData(items);
        wheel.setCyclic(false);
        if(!items.isEmpty()) {
            wheel.setSelectedItemPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==  R.id.button_confirm) {
            // Without a listener, confirm only closes the dialog; with one, an empty list closes
            // it without a callback.
            if (listener != null) {
                dismiss();
                if(items.size()>0) {
                    // The selection is read from the wheel at click time, so no index has to be
                    // tracked between scrolls.
                    listener.onSelected(items.get(wheel.getCurrentItemPosition()));
                }
            }
            dismiss();
        }else if(id==  R.id.button_cancel) {

            // Cancel closes the dialog without any callback.
            dismiss();
        }
    }

    public void setOnSingleSelectListener(SingleWheelListener listener) {
        this.listener=listener;
    }

    /**
     * onSelected receives the chosen string itself, not its position.
     */
    public interface SingleWheelListener{
        void onSelected(String selectName);
    }
}
