/*
 * Bottom dialog with two linked wheels: the left lists parent entries, the right lists the user
 * list of the selected parent, and a search box narrows both. setData builds name lists and
 * name-keyed maps from the full data, filter rebuilds them for a search text, and refreshWheels
 * pushes the lists into the wheels at position 0. Wheel selections move leftIndex and rightIndex,
 * and the confirm button resolves those indexes through the maps into the parent and child passed
 * to the listener.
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
import java.util.Map;

/**
 * 有搜索功能的双滚轮联动dialog
 */

public class LinkedWheelDialog extends Dialog implements TextWatcher, View.OnClickListener, WheelPicker.OnItemSelectedListener {

    private SearchEditText searchEdit;
    private WheelPicker leftWheel;
    private WheelPicker rightWheel;
    private ArrayList<DataListEntity> data;
    private Context context;
    private DataListEntity selectedParent;
    private DataListEntity selectedChild;
    private LinkedWheelListener listener;
    // 子滚轮选项名称列表
    private ArrayList<String> childNames = new ArrayList<>();
    // 子滚轮选项状态列表
    private ArrayList<String> childStatus = new ArrayList<>();
    // 父滚轮选项名称列表
    private ArrayList<String> parentNames = new ArrayList<>();
    /**
     * Parent entity by name; a repeated name keeps only the last entity, though parentNames lists
     * it each time.
     */
    private Map<String, DataListEntity> parentMap = new HashMap<>();
    /**
     * Children shown for each parent name; after filtering, a list may hold only the matching
     * children. Parents with no user list get no entry from setData.
     */
    private Map<String, ArrayList<DataListEntity>> childMap = new HashMap<>();
    /**
     * Positions in parentNames and in the current parent's child list; both are reset to 0
     * whenever the lists are rebuilt.
     */
    private int leftIndex, rightIndex;

    public LinkedWheelDialog(@NonNull Context context) {
        super(context, R.style.myFullDialog);
        this.context = context;
        initView();
    }

    public LinkedWheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_two_wheel, null);

        setCanceledOnTouchOutside(true);
        setContentView(layout);
        //获取当前Dialog所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);

        searchEdit = (SearchEditText) layout.findViewById(R.id.et_search);
        // 显示搜索文本框
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setShowDeleteIcon(false);
        // 添加文本更改监听
        searchEdit.addTextChangedListener(this);

        leftWheel = (WheelPicker) layout.findViewById(R.id.wheel_left);
        leftWheel.setCyclic(false);
        rightWheel = (WheelPicker) layout.findViewById(R.id.wheel_right);
        rightWheel.setCyclic(false);
        leftWheel.setOnItemSelectedListener(this);
        rightWheel.setOnItemSelectedListener(this);

        Button confirmBtn = (Button) layout.findViewById(R.id.button_confirm);
        Button cancelBtn = (Button) layout.findViewById(R.id.button_cancel);

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    public LinkedWheelDialog setData(ArrayList<DataListEntity> data) {
        this.data = data;
        // The maps are not cleared here; putting each name again overwrites any narrowed list that
        // filter left behind.
        parentNames.clear();
        childNames.clear();
        childStatus.clear();
        leftIndex = 0;
        rightIndex = 0;
        leftWheel.setData(parentNames);
        rightWheel.setArrangeStatus(childStatus);
        rightWheel.setData(childNames);

        ArrayList<DataListEntity> childArr;
        for (int i = 0; i < data.size(); i++) {

            childArr = data.get(i).getUserList();
            parentNames.add(data.get(i).getName());
            parentMap.put(data.get(i).getName(), data.get(i));
            if (childArr != null) {
                childMap.put(data.get(i).getName(), childArr);

                // Only the first parent's children fill the right wheel, matching the left wheel's
                // initial position 0; if that parent has no user list, the right wheel stays
                // empty.
                if (i == 0) {
                    leftIndex = i;
                    if (childArr != null && !childArr.isEmpty()) {
                        for (int j = 0; j < childArr.size(); j++) {
                            if (j == 0) {
                                rightIndex = j;
                            }
                            childNames.add(childArr.get(j).getName());
                            childStatus.add(childArr.get(j).getArrange_status());
                        }
                    }
                }
            }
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
        // The text is trimmed, so whitespace alone restores the full data rather than filtering.
        String content = s.toString().trim();
        if (!content.isEmpty()) {
            filter(content);
        } else {
            if (data != null) {
                setData(data);
            }
        }
        // Runs after either branch, so both wheels show the rebuilt lists and sit at position 0,
        // in step with leftIndex and rightIndex.
        refreshWheels();

    }

    private void refreshWheels() {
        // 刷新左边滚轮
        leftWheel.setData(parentNames);
        leftWheel.setCyclic(false);
        if (!parentNames.isEmpty()) {
            leftWheel.setSelectedItemPosition(0);
        }
        // 刷新右边滚轮
        rightWheel.setCyclic(false);
        rightWheel.setArrangeStatus(childStatus);
        rightWheel.setData(childNames);
        if (!childNames.isEmpty()) {
            rightWheel.setSelectedItemPosition(0);
        }
    }

    private void filter(String content) {
        DataListEntity parentEntity;
        ArrayList<DataListEntity> childArr;
        parentMap.clear();
        childMap.clear();
        parentNames.clear();
        for (int i = 0; i < data.size(); i++) {
            parentEntity = data.get(i);
            childArr = parentEntity.getUserList();
            // Matching is a case-sensitive substring search. A parent whose name contains the text
            // keeps all its children, and a missing list is replaced by an empty one. Otherwise
            // the parent is kept only if some child name matches, and then with just those
            // children. For example, with the text Am, a parent A with Bob and Amy stays with Amy
            // alone, and a parent B with Carl is dropped.
            if (parentEntity.getName().contains(content)) {
                // 父名称含有输入内容则，父和子都全部显示
                parentNames.add(parentEntity.getName());
                parentMap.put(parentEntity.getName(), parentEntity);
                if (childArr == null) {
                    childArr = new ArrayList();
                }

                childMap.put(parentEntity.getName(), childArr);
            } else {
                // 父名称不含输入内容，则查找子名称，符合者保留
                ArrayList<DataListEntity> list = new ArrayList<>();
                for (DataListEntity entity : childArr != null ? childArr : new ArrayList<DataListEntity>()) {
                    if (entity.getName().contains(content)) {
                        list.add(entity);
                    }
                }
                if (!list.isEmpty()) {
                    // These contains checks stop a repeated parent name from being listed twice in
                    // this branch.
                    if (!parentNames.contains(parentEntity.getName())) {
                        parentNames.add(parentEntity.getName());
                    }
                    if (!parentMap.containsKey(parentEntity.getName())) {
                        parentMap.put(parentEntity.getName(), parentEntity);
                    }
                    childMap.put(parentEntity.getName(), list);
                }
            }
        }
        childStatus.clear();
        childNames.clear();
        // childMap gains an entry only alongside a parent name, so when it is non-empty
        // parentNames.get(0) is in range; the right wheel then shows the first kept parent's
        // children.
        if (childMap.size() > 0 && childMap.containsKey(parentNames.get(0))) {
            for (DataListEntity entity : childMap.get(parentNames.get(0))) {
                childNames.add(entity.getName());
                childStatus.add(entity.getArrange_status());

            }
        }
        leftIndex = 0;
        rightIndex = 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_confirm) {
            // listener must be set beforehand, as it is called without a null check; onButton
            // comes before onSelect.
            listener.onButton(id);
            if (!parentNames.isEmpty()) {
                selectedParent = parentMap.get(parentNames.get(leftIndex));
                if (!childNames.isEmpty()) {
                    // childNames mirrors the current parent's list in childMap, so rightIndex
                    // picks the same child from it.
                    selectedChild = childMap.get(parentNames.get(leftIndex)).get(rightIndex);
                } else {
                    selectedChild = null;
                }
            } else {
                selectedParent = null;
            }
            listener.onSelect(selectedParent, selectedChild);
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
            leftIndex = position;
            childNames.clear();
            childStatus.clear();
            // Rebuilds the right wheel's names and status flags from the newly chosen parent and
            // resets its position to the first child.
            ArrayList<DataListEntity> children = childMap.get(parentNames.get(leftIndex));
            selectedParent = parentMap.get(parentNames.get(leftIndex));
            if (children != null) {
                // 刷新右边滚轮
                for (int i = 0; i < children.size(); i++) {
                    childNames.add(children.get(i).getName());
                    childStatus.add(children.get(i).getArrange_status());

                }
                if (childNames.size() > 0) {
                    rightWheel.setSelectedItemPosition(0);
                    rightIndex = 0;
                    selectedChild = childMap.get(parentNames.get(leftIndex)).get(rightIndex);
                } else {
                    selectedChild = null;
                }
            } else {
                selectedChild = null;
            }
            rightWheel.setArrangeStatus(childStatus);
            rightWheel.setData(childNames);

        } else if (id == R.id.wheel_right) {
            rightIndex = position;
            // Resolves the child directly through the current parent's list rather than through
            // childNames.
            selectedChild = childMap.get(parentNames.get(leftIndex)).get(rightIndex);
        }
    }

    /**
     * onButton receives the pressed button's id for both confirm and cancel. onSelect follows only
     * on confirm, with a null parent when nothing is listed and a null child when the listed
     * parent shows no children.
     */
    public interface LinkedWheelListener {
        void onSelect(DataListEntity parent, DataListEntity child);

        void onButton(int id);
    }

    public void setOnLinkedSelectListener(LinkedWheelListener listener) {
        this.listener = listener;
    }
}
