/*
 * Bottom dialog with one searchable wheel over a list of entities shown by name. setData fills
 * displayNames and the name-to-item map from the full list, filter rebuilds both from the entries
 * whose names contain the search text, and refreshWheel pushes the names into the wheel at
 * position 0. The wheel's position is kept in selectedIndex and resolved back to an entity on
 * confirm.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import app.R;

import com.lorsara.lib_ui.widget.SearchEditText;
import com.lorsara.lib_ui.widget.wheelpicker.base.WheelPicker;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有搜索功能的单个滚轮dialog
 */

public class SearchWheelDialog<T extends DataListEntity> extends Dialog implements TextWatcher, View.OnClickListener, WheelPicker.OnItemSelectedListener {

    private SearchEditText searchEdit;
    private WheelPicker wheel;
    private List<T> allItems;
    private ArrayList<String> displayNames = new ArrayList<>();
    private ArrayList<String> subNames = new ArrayList<>();
    private Context context;
    private SearchWheelListener<T> listener;
    /**
     * Entity by display name; entries with the same name resolve to the last one put.
     */
    private Map<String, T> nameToItem = new HashMap<>();
    private T selectedItem;
    /**
     * Position in displayNames; every refresh resets it to 0 so it matches the wheel.
     */
    private int selectedIndex;

    public SearchWheelDialog(@NonNull Context context) {
        super(context, R.style.myFullDialog);
        this.context = context;
        initView();
    }

    public SearchWheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_single_wheel, null);

        setCanceledOnTouchOutside(true);
        setContentView(layout);
        //获取当前Dialog所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);

        searchEdit = layout.findViewById(R.id.et_search);
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setShowDeleteIcon(false);
        searchEdit.addTextChangedListener(this);


        wheel = layout.findViewById(R.id.wheel_left);
        wheel.setCyclic(false);
        wheel.setOnItemSelectedListener(this);


        Button confirmBtn = (Button) layout.findViewById(R.id.button_confirm);
        Button cancelBtn = (Button) layout.findViewById(R.id.button_cancel);

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    public SearchWheelDialog<T> setData(List<T> allItems) {
        // nameToItem is not cleared here, but put overwrites each name again, so after a search is
        // emptied every name in the full list maps back to its entity.
        this.allItems = allItems;
        displayNames.clear();
        wheel.setData(displayNames);
        T userEntity;
        for (int i = 0; i < allItems.size(); i++) {

            userEntity = allItems.get(i);
            displayNames.add(userEntity.getName());
            nameToItem.put(allItems.get(i).getName(), allItems.get(i));
        }

        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString().trim();
        // Empty text after trimming restores the full list; anything else filters with a
        // case-sensitive substring match.
        if (!content.isEmpty()) {
            filter(content);
        } else {
            if (allItems != null) {
                setData(allItems);
            }
        }
        // Always refreshes, so the wheel and selectedIndex return to the first entry after every
        // edit.
        refreshWheel();
    }

    private void refreshWheel() {
        // 刷新左边滚轮
        wheel.setData(displayNames);
        wheel.setCyclic(false);
        selectedIndex = 0;
        if (!displayNames.isEmpty()) {
            wheel.setSelectedItemPosition(0);
        }
    }

    private void filter(String content) {
        T userEntity;
        nameToItem.clear();
        displayNames.clear();
        for (int i = 0; i < allItems.size(); i++) {
            userEntity = allItems.get(i);
            // For example, the text li keeps Alice and Olivia but drops Bob; the original list and
            // its order are untouched.
            if (allItems.get(i).getName().contains(content)) {
                displayNames.add(userEntity.getName());
                nameToItem.put(allItems.get(i).getName(), allItems.get(i));
            }
        }
        subNames.clear();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_confirm) {
            // listener must be set first, as it is called without a null check; onButton comes
            // before onSelect.
            listener.onButton(id);
            // With no names listed, confirm reports only the button and closes without onSelect.
            if (displayNames.size() > 0) {
                selectedItem = nameToItem.get(displayNames.get(selectedIndex));
                listener.onSelect(selectedItem);
            }

            dismiss();
        } else if (id == R.id.button_cancel) {
            listener.onButton(id);
            dismiss();
        }

    }

    @Override
    public void onItemSelected(WheelPicker picker, Object value, int position) {
        int id = picker.getId();
        if (id == R.id.wheel_left) {
            // Only the left wheel id is handled, which is the id the single-wheel layout uses.
            selectedIndex = position;
            subNames.clear();
        }
    }

    /**
     * onButton gets the pressed button's id for both buttons; onSelect follows only on confirm
     * with a non-empty list.
     */
    public interface SearchWheelListener<T> {
        void onSelect(T data);

        void onButton(int id);
    }

    public void setOnSearchSelectListener(SearchWheelListener<T> listener) {
        this.listener = listener;
    }
}
