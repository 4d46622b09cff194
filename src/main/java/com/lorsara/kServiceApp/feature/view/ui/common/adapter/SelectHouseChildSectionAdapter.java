/*
 * Shows rooms grouped under section headers, with each room as a selectable button. A room is
 * highlighted when its entity id is in the selectedIds array. Unlike position-based highlighting,
 * the selection stays with the same room when rows move.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.SelectHouseChildSectionEntity;

import java.util.List;

/**
 * @file SelectHouseChildSectionAdapter
 * @desc 房间选择
 */
public class SelectHouseChildSectionAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter {
    private Context context;
    /**
     * Holds room entity ids, not adapter positions.
     */
    private int[] selectedIds;

    @Override
    protected void convertHead(com.chad.library.adapter.base.BaseViewHolder helper, com.chad.library.adapter.base.entity.SectionEntity item) {
        convertHeader(helper,(SelectHouseChildSectionEntity) item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        convertItem(helper,(SelectHouseChildSectionEntity) item);
    }

    public SelectHouseChildSectionAdapter(Context mC, int layoutResId, int sectionHeadResId, List<SelectHouseChildSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context=mC;
    }
    /**
     * Stores the array as given and does not refresh the rows.
     */
    public void setSelectedIds(int[] selectedIds){
        this.selectedIds=selectedIds;
    }

    protected void convertHeader(com.chad.library.adapter.base.BaseViewHolder helper, SelectHouseChildSectionEntity item) {
        helper.setText(R.id.textView_status1,item.header);
    }

    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder helper,SelectHouseChildSectionEntity item){
        helper.setText(R.id.btn_one_select,item.t.getName());

        // The guard stops isSelected from reading a null array. Example: with ids {12, 40}, a room
        // whose getId is 40 shows orange and selected, whatever row it lands on.
        if (this.selectedIds!=null && this.selectedIds.length>0 && isSelected(item.t.getId())){
            ((TextView)helper.getView(R.id.btn_one_select)).setTextColor(context.getResources().getColor(R
                    .color.common_orange));
            ((TextView)helper.getView(R.id.btn_one_select)).setSelected(true);
        }else {
            ((TextView)helper.getView(R.id.btn_one_select)).setTextColor(context.getResources().getColor(R
                    .color.common_text_gray_dark));
            ((TextView)helper.getView(R.id.btn_one_select)).setSelected(false);
        }
    }

    /**
     * Called with the room's id; returns on the first match.
     */
    private boolean isSelected(int position) {
        for (int i=0;i<selectedIds.length;i++){
            if(position == selectedIds[i]){
                return true;
            }
        }
        return false;
    }
}
