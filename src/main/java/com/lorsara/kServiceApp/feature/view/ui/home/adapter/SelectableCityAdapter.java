/*
 * Lists city entries and styles the row at selectedPosition with orange text on the common
 * background, while the rest get gray text on white. The first row starts selected, and
 * setSelectedPosition moves the highlight and redraws the list.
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
import java.util.Map;

public class SelectableCityAdapter extends BaseAdapter{

    private Activity activity;
    private List<CompanyOrgFramePathEntity.DataBean> dataList;
    /**
     * Starts at 0, so the first row is highlighted before any selection call. An empty list simply
     * has no row 0.
     */
    private int selectedPosition = 0;

    public SelectableCityAdapter(Activity a, List<CompanyOrgFramePathEntity.DataBean> dataList){
        activity = a;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a new row every call, so both style branches start from the layout's defaults.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_item_city_list, null);

        TextView textViewName = ViewFinder.findView(view, R.id.textView_estate);
        LinearLayout linearLayoutBackground = ViewFinder.findView(view, R.id.linearLayout_background);

        if(selectedPosition == i){
            applySelectedStyle(textViewName, linearLayoutBackground);
        }else{
            applyNormalStyle(textViewName, linearLayoutBackground);
        }
        String cityName = dataList.get(i).getName();
        // A null name leaves the layout's own text in place instead of clearing it.
        if(cityName != null){
            textViewName.setText(cityName);
        }
        return view;
    }

    /**
     * Walks every entry and keeps the value of the last one in the map's iteration order. An empty
     * map yields "".
     */
    private String lastValue(Map<String, String> map){
        String key= "";
        for (Map.Entry<String,String> entry : map.entrySet()){
            key = entry.getValue();
        }
        return key;
    }

    /**
     * Selected and normal styles each set both text colour and background, so switching the
     * selection fully restyles a row.
     */
    private void applySelectedStyle(TextView textView, LinearLayout linearLayout){
        textView.setTextColor(activity.getResources().getColor(R.color.common_orange));
        linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.common_bg));
    }

    private void applyNormalStyle(TextView textView, LinearLayout linearLayout){
        textView.setTextColor(activity.getResources().getColor(R.color.common_text_gray_dark));
        linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
