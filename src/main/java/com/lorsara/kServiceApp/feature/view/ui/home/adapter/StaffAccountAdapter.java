/*
 * Binds staff accounts, ticking the check box of the account whose id equals selectedId and
 * showing its project and position names. The selected id comes from the constructor or
 * setSelectedId.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import util.StringUtils;

import java.util.List;

public class StaffAccountAdapter extends BaseQuickAdapter<StaffInfoEntity.AccountsBean, BaseViewHolder> {

    /**
     * Compared with each item's id, so -1 ticks nothing unless an account has that id.
     */
    private int selectedId = -1;

    public StaffAccountAdapter(int layoutResId, @Nullable List<StaffInfoEntity.AccountsBean> data, int selectedId) {
        super(layoutResId, data);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffInfoEntity.AccountsBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox_select);
        // Both branches set the box, so a reused holder never keeps the tick from an earlier
        // account.
        if(item.getId() == selectedId){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        // An empty project name clears the text the view already holds, and so does an empty
        // position name below.
        if(!StringUtils.isEmpty(item.getPropertyProjectName())){
            helper.setText(R.id.textView_estate, item.getPropertyProjectName());
        }else{
            helper.setText(R.id.textView_estate, "");
        }

        if(!StringUtils.isEmpty(item.getPositionName())){
            helper.setText(R.id.textView_position, item.getPositionName());
        }else{
            helper.setText(R.id.textView_position, "");
        }
    }

    /**
     * Only stores the id; rows change only after the caller triggers a redraw such as
     * notifyDataSetChanged.
     */
    public void setSelectedId(int position){
        selectedId = position;
    }
}
