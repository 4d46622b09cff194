/*
 * Lists positions (estate plus position or department) with a non-clickable check box, ticking
 * only the row at selectedPosition. The selected index comes from the constructor and can be moved
 * with setSelectedPosition, which redraws the list.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PositionEntity;
import com.lorsara.kServiceApp.feature.view.widget.ViewFinder;

import util.StringUtils;

import java.util.ArrayList;

public class PositionAdapter extends BaseAdapter{

    private ArrayList<PositionEntity> positions;
    private Activity activity;
    /**
     * Row index whose box is ticked; -1 or any index past the end ticks none.
     */
    private int selectedPosition = -1;

    public PositionAdapter(Activity activity, ArrayList<PositionEntity> list, int selectedPosition){
        this.activity = activity;
        this.positions = list;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    /**
     * No item object is returned; callers read the list they passed in.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each call inflates a new row. Because of this, leaving the check box unset for non-selected
     * rows shows the layout's own default state.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_item_change_id, null);
        CheckBox checkBoxSelectClient = ViewFinder.findView(convertView, R.id.checkbox_select);

        // The box only shows state; taps go to the list row, not the check box.
        checkBoxSelectClient.setClickable(false);

        TextView textViewEstate = ViewFinder.findView(convertView, R.id.textView_estate);
        TextView textViewPosition = ViewFinder.findView(convertView, R.id.textView_position);

        PositionEntity positionEntity = positions.get(position);
        textViewEstate.setText(positionEntity.getEstate());
        // Falls back to the department when the position text is empty. For example position ""
        // with depart "Sales" shows "Sales".
        if(!StringUtils.isEmpty(positionEntity.getPosition())){
            textViewPosition.setText(positionEntity.getPosition());
        }else{
            textViewPosition.setText(positionEntity.getDepart());
        }

        if(position == selectedPosition){
            checkBoxSelectClient.setChecked(true);
        }
        return convertView;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
