/*
 * Fills a list of organisation-path entries (city rows) and highlights the one at selectedPosition
 * in orange. Callers move the highlight with setSelectedPosition and swap the whole list with
 * setDataList. Both redraw the list at once.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.CompanyOrgFramePathEntity;
import com.lorsara.kServiceApp.feature.view.widget.ViewFinder;

import java.util.List;

public class CityListAdapter extends BaseAdapter{

    private Activity activity;
    private List<CompanyOrgFramePathEntity.DataBean> dataList;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CityListAdapter(Activity activity, List<CompanyOrgFramePathEntity.DataBean> dataList){
        this.activity = activity;
        this.dataList = dataList;
    }

    /**
     * Reads the list that setDataList last stored, so a null list throws here.
     */
    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns no item, so click handlers must look the entry up in their own copy of the list by
     * position.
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
     * A fresh row is inflated on every call and the recycled view argument is ignored, so no state
     * from an earlier row can carry over.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        View convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_item_city_list, null);

        TextView textViewEstate = ViewFinder.findView(convertView, R.id.textView_estate);
        LinearLayout linearLayout = ViewFinder.findView(convertView, R.id.linearLayout_background);

        // Every row gets the same background; only the text colour marks the selected row.
        linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.common_bg));
        if(selectedPosition == position){
            applyCheckedColor(textViewEstate);
        }else{
            applyNormalColor(textViewEstate);
        }
        textViewEstate.setText(dataList.get(position).getName());
        return convertView;
    }

    private void applyCheckedColor(TextView textView){
        textView.setTextColor(activity.getResources().getColor(R.color.common_orange));
    }

    private void applyNormalColor(TextView textView){
        textView.setTextColor(activity.getResources().getColor(R.color.common_text_gray_dark));
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up on the next
     * redraw.
     */
    public void setDataList(List<CompanyOrgFramePathEntity.DataBean> dataList){
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }
}
