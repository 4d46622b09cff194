/*
 * Shows a two-pane picker where the left list holds departments and the right list holds the users
 * of the highlighted department, and a search box narrows both panes to users whose names contain
 * the typed text. The departments arrive in the arguments and stay in allDepartments, while
 * departments and users are the lists given to the left and right adapters; displayedDepartments
 * mirrors departments and is what the click handlers index with the inherited currentPosition.
 * Each rebuild clears these lists, refills them in place and then notifies the adapters. Check
 * flags on the user objects record the picks, and getCheckedUsers collects them from
 * allDepartments.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ListSearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.CheckableTextAdapter;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.WheelPickerAdapter;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import util.StringUtils;

import listadapter.CommonAdapter;
import listadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AssistingPeopleFragment extends ListSearchDialogFragment {

    /**
     * allDepartments is the full, unfiltered source; departments backs the left adapter and users
     * backs the right adapter (see createDepartmentAdapter and createUserAdapter).
     */
    private List<DataListEntity> allDepartments = new ArrayList<>(), departments = new ArrayList<>(), users = new ArrayList<>();

    /**
     * Rebuilt by searchDepartments on every non-empty query, then copied into departments and
     * displayedDepartments.
     */
    private List<DataListEntity> filteredDepartments = new ArrayList<>();

    private List<DataListEntity> unusedDepartments = new ArrayList<>(), unusedUsers = new ArrayList<>();

    /**
     * Kept with the same contents as departments, so a position from the left adapter picks the
     * matching department here.
     */
    private List<DataListEntity> displayedDepartments = new ArrayList<>();

    private boolean searching = false;


    @Override
    public CommonAdapter createLeftAdapter() {
        return this.createDepartmentAdapter();
    }

    @Override
    public CommonAdapter createRightAdapter() {
        return this.createUserAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.allDepartments.clear();
        // The argument list replaces the field outright; it must hold at least one department
        // whose user list is non-null, because the first department's users are read below.
        this.allDepartments = getArguments().getParcelableArrayList("data_key");

        this.displayedDepartments.addAll(this.allDepartments);

        this.departments.addAll(allDepartments);
        // Runs after departments is filled, so the first entry is highlighted and every other
        // entry is unchecked before the panes are shown.
        selectFirstDepartment();

        this.users.addAll(this.departments.get(0).getUserList());


    }

    @Override
    protected void bindListeners() {
        ((CheckableTextAdapter) leftAdapter).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored so that the user-pane click handler later toggles users of this same
                // department.
                currentPosition = position;
                showUsers(displayedDepartments.get(currentPosition).getUserList());
                selectDepartment(currentPosition);
            }
        });

        ((WheelPickerAdapter) rightAdapter).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The flag is flipped on the department's own user object. Search results reuse
                // the user objects from allDepartments, so a pick made while searching stays set
                // after the search is cleared and is seen by getCheckedUsers. showUsers then
                // copies the list again to redraw the right pane.
                List<DataListEntity> users = displayedDepartments.get(currentPosition).getUserList();
                users.get(position).setCheck(!users.get(position).isCheck());

                showUsers(users);
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialogListener.onSearchCancel();
            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialogListener.onSearchConfirm();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset because both lists are rebuilt below; an old index could point past the
                // end of a shorter filtered list.
                currentPosition = 0;
                // An empty query restores the full data, matching the state onCreate builds.
                if (StringUtils.isEmpty(s.toString())) {
                    searching = false;

                    displayedDepartments.clear();
                    departments.clear();
                    users.clear();

                    displayedDepartments.addAll(allDepartments);
                    departments.addAll(allDepartments);
                    selectFirstDepartment();

                    users.addAll(departments.get(0).getUserList());

                    ((CheckableTextAdapter) leftAdapter).notifyDataSetChanged();
                    ((WheelPickerAdapter) rightAdapter).notifyDataSetChanged();

                } else {
                    searching = true;
                    searchDepartments(s.toString());

                    displayedDepartments.clear();
                    departments.clear();
                    users.clear();

                    // With no match, departments, displayedDepartments and users stay empty, so
                    // both panes show nothing, and the get(0) below is skipped.
                    if (filteredDepartments.size() != 0) {
                        displayedDepartments.addAll(filteredDepartments);
                        departments.addAll(filteredDepartments);
                        selectFirstDepartment();

                        users.addAll(departments.get(0).getUserList());
                    }


                    ((CheckableTextAdapter) leftAdapter).notifyDataSetChanged();
                    ((WheelPickerAdapter) rightAdapter).notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a new department object for each department with at least one matching user, holding
     * only those users. Example: keyword "an" with department A = [Ann, Bob] and B = [Bob] yields
     * one entry named A holding [Ann]. The match uses String.contains, so it is case-sensitive.
     * Departments with a null user list are skipped. The results go into filteredDepartments,
     * which the caller reads afterwards.
     */
    private List<DataListEntity> searchDepartments(String keyword) {
        this.filteredDepartments.clear();

        for (int i = 0; i < allDepartments.size(); i++) {
            DataListEntity newDepartment = new DataListEntity();
            if (null != allDepartments.get(i).getUserList()) {
                List<DataListEntity> users = new ArrayList<>();
                for (int j = 0; j < allDepartments.get(i).getUserList().size(); j++) {
                    if (allDepartments.get(i).getUserList().get(j).getName().contains(keyword)) {
                        // The name is copied only once a user matches, and a department with no
                        // matching user is never added.
                        newDepartment.setName(allDepartments.get(i).getName());
                        users.add(allDepartments.get(i).getUserList().get(j));
                    }
                }
                if (users.size() > 0) {
                    newDepartment.setUserList(users);
                    filteredDepartments.add(newDepartment);
                }
            }
        }
        return filteredDepartments;
    }


    /**
     * Checks index 0 and clears every other flag in departments; an empty list is left as it is.
     */
    private void selectFirstDepartment() {
        for (int i = 0; i < departments.size(); i++) {
            if (i == 0) {
                departments.get(i).setCheck(true);
            } else {
                departments.get(i).setCheck(false);
            }
        }
    }


    /**
     * Replaces allDepartments, departments, displayedDepartments and users. The
     * first entry's user list must be non-null.
     */
    public void setDepartments(List<DataListEntity> departments) {
        this.allDepartments.clear();
        this.allDepartments.addAll(departments);

        this.departments.clear();
        this.departments.addAll(departments);
        this.displayedDepartments.clear();
        this.displayedDepartments.addAll(departments);
        this.users.clear();
        // Reset so the click handlers index the new list from its start.
        currentPosition = 0;
        // Only the first entry's flag is set here; flags on the other entries keep whatever the
        // caller passed in. An empty list leaves both panes empty.
        if (this.departments.size() > 0) {
            this.departments.get(0).setCheck(true);

            this.users.addAll(this.departments.get(0).getUserList());
        }

        ((CheckableTextAdapter) leftAdapter).notifyDataSetChanged();
        ((WheelPickerAdapter) rightAdapter).notifyDataSetChanged();
    }


    /**
     * Replaces the contents of the users list, which the right adapter displays, rather than
     * swapping the list object.
     */
    public void showUsers(List<DataListEntity> users) {
        this.users.clear();
        this.users.addAll(users);
        ((WheelPickerAdapter) rightAdapter).notifyDataSetChanged();
    }

    /**
     * Checks only the entry at position and clears all the others, so exactly one department is
     * highlighted when position is in range.
     */
    public void selectDepartment(int position) {
        for (int i = 0; i < departments.size(); i++) {
            if (i == position) {
                departments.get(i).setCheck(true);
            } else {
                departments.get(i).setCheck(false);
            }
        }
        ((CheckableTextAdapter) leftAdapter).notifyDataSetChanged();
    }

    public CheckableTextAdapter createDepartmentAdapter() {
        return new CheckableTextAdapter(context, departments, R.layout.adapter_item_depart);
    }

    public WheelPickerAdapter createUserAdapter() {
        return new WheelPickerAdapter(context, users, R.layout.adapter_item_assist_people);
    }

    /**
     * Walks allDepartments rather than the displayed lists, so picks made under any search filter
     * are counted. Each department's user list must be non-null here, because the loop iterates it
     * directly.
     */
    public List<DataListEntity> getCheckedUsers() {
        List<DataListEntity> users = new ArrayList<>();
        for (DataListEntity department : allDepartments) {
            for (DataListEntity user : department.getUserList()) {
                if (user.isCheck()) {
                    users.add(user);
                }
            }
        }
        return users;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.allDepartments = null;
        this.departments = null;
        this.users = null;

    }
}
