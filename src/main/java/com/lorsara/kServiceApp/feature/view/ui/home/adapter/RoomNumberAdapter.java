/*
 * Shows room entries as selectable text buttons and marks the entry whose id equals selectedId.
 * Selection follows the entity id, not the row index, so it stays on the same room if the list
 * order changes. setSelectedId redraws the list, and getSelectedId reads the choice back.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.RoomNumberEntity;
import com.lorsara.kServiceApp.feature.view.widget.ViewFinder;

import java.util.List;

public class RoomNumberAdapter extends BaseAdapter{

    private List<RoomNumberEntity> rooms;
    private Activity activity;
    /**
     * -1 marks no room as selected unless a room really has id -1.
     */
    private int selectedId = -1;
    private int startIndex = 0;

    public RoomNumberAdapter(Activity activity, List<RoomNumberEntity> l){
        this.activity = activity;
        rooms = l;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public Object getItem(int i) {
        return rooms.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Recycled rows are reused. Both colour and selected state are set in each branch so nothing
     * stale remains from the row's previous room.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        if(convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_uploading_area, null);
        }

        TextView textView = ViewFinder.findView(convertView, R.id.btn_one_select);

        RoomNumberEntity room = rooms.get(i);
        textView.setText(room.getName());

        if(selectedId == room.getId()){
            textView.setTextColor(activity.getResources().getColor(R.color.common_orange));
            textView.setSelected(true);
        }else{
            textView.setTextColor(activity.getResources().getColor(R.color.common_text_gray_dark));
            textView.setSelected(false);
        }
        return convertView;
    }

    public void setSelectedId(int id){
        selectedId = id;
        this.notifyDataSetChanged();
    }

    public int getSelectedId(){
        return selectedId;
    }

    /**
     * Returns startIndex; no method in this class changes it from 0.
     */
    public int getStartIndex(){ return startIndex; }

}
