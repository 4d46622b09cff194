/*
 * Shows category titles as tabs and keeps two separate states. The checked id drives which title
 * is drawn orange with its underline view, and the selected id, syid, name and position are read
 * back by callers. setCheckedItem changes the highlight and redraws, while selectItem and
 * setSelectedId change only the stored selection.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.ProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.view.widget.ViewFinder;

import java.util.List;

public class StandardTitleAdapter extends BaseAdapter{

    private List<ProblemCategoryEntity> items;
    private Activity activity;
    private int selectedPosition = 0;
    /**
     * Selected and checked start as "-1", so no title is drawn highlighted until setCheckedItem
     * runs. The constructor, though, seeds the selection from the first item.
     */
    private String selectedId = "-1";
    private String checkedId = "-1";
    /**
     * Stays null when the list passed in is empty.
     */
    private String selectedSyid;
    private String selectedName;

    public StandardTitleAdapter(Activity activity, List<ProblemCategoryEntity> l){
        this.activity = activity;
        items = l;
        if(!items.isEmpty()){
            selectedId = items.get(0).getId();
            selectedSyid = items.get(0).getSyid();
            selectedName = items.get(0).getName();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Recycled rows are reused. Both the visibility and the colour are set in each branch, so a
     * reused row never keeps another title's highlight.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View convertView = view;
        if(convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_item_standard_title, null);
        }

        TextView textView = ViewFinder.findView(convertView, R.id.textView_standard_title);
        View v = ViewFinder.findView(convertView, R.id.view_bellow_orange);

        ProblemCategoryEntity item = items.get(i);
        textView.setText(item.getName());

        // Ids are compared as strings, so "3" matches only the string "3".
        if(checkedId.equals(item.getId())){
            v.setVisibility(View.VISIBLE);
            textView.setTextColor(activity.getResources().getColor(R.color.common_orange));
        }else{
            v.setVisibility(View.GONE);
            textView.setTextColor(activity.getResources().getColor(R.color.common_text_gray_dark));
        }
        return convertView;
    }

    /**
     * Updates id, syid and name but not selectedPosition, and does not redraw; an index out of
     * range throws.
     */
    public void selectItem(int index){
        selectedId = items.get(index).getId();
        selectedSyid = items.get(index).getSyid();
        selectedName = items.get(index).getName();
    }

    public void setCheckedItem(int i){
        checkedId = items.get(i).getId();
        this.notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    /**
     * The position is found by scanning every item. If ids repeat, the last match wins, and with
     * no match the old position stays. id must not be null.
     */
    public void setSelectedId(String id){
        selectedId = id;
        for(int i=0; i<items.size(); i++){
            if(id.equals(items.get(i).getId())){
                selectedPosition = i;
            }
        }
    }

    public String getSelectedId(){
        return selectedId;
    }

    public String getSelectedSyid() { return selectedSyid; }

    public String getSelectedName() { return selectedName; }
}
