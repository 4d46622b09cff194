/*
 * Shows filter options grouped under section headers. Headers show their title, and each option
 * shows its name. An option is highlighted when its adapter position appears in selectedIds. The
 * singleSelect flag set at construction switches the options between centred buttons and
 * left-aligned rows with dividers.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsSectionEntity;

import java.util.List;

/**
 * @file ScreenConditionsAdapter
 * @desc 筛选条件
 */
public class ScreenConditionsAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter {
    /**
     * Chosen once in the constructor; it only changes how rows look, not how selection is counted.
     */
    private boolean singleSelect;
    /**
     * Holds adapter positions, and these count header rows too, so they are not indices into a
     * single section.
     */
    private List<Integer> selectedIds;
    private Context context;

    @Override
    protected void convertHead(com.chad.library.adapter.base.BaseViewHolder helper, com.chad.library.adapter.base.entity.SectionEntity item) {
        // The base adapter hands over untyped section entities; this narrows them so the typed
        // helpers below can read header and t.
        convertHeader(helper,(ScreenConditionsSectionEntity) item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        convertItem(helper,(ScreenConditionsSectionEntity) item);
    }

    public ScreenConditionsAdapter(Context mC, int layoutResId, int sectionHeadResId, List<ScreenConditionsSectionEntity> data,boolean singleSelect) {
        super(layoutResId, sectionHeadResId, data);
        this.context=mC;
        this.singleSelect=singleSelect;
    }

    /**
     * Keeps the caller's list reference and does not refresh rows; call notifyDataSetChanged after
     * it.
     */
    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    protected void convertHeader(com.chad.library.adapter.base.BaseViewHolder helper, ScreenConditionsSectionEntity item) {
        helper.setText(R.id.textView_status1,item.header);
    }

    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder helper,ScreenConditionsSectionEntity item){
        helper.setText(R.id.btn_one_select,item.t.getName());
        if(singleSelect){
            ((TextView)helper.getView(R.id.btn_one_select)).setBackgroundResource(R.drawable
                    .selector_one_button);
        }

        // The null and empty checks come first, so isSelected never walks a missing list. Example:
        // with selectedIds [2, 5], the option bound at position 5 turns orange and selected.
        if (this.selectedIds!=null && this.selectedIds.size()>0 && isSelected(helper.getAdapterPosition())){
            ((TextView)helper.getView(R.id.btn_one_select)).setTextColor(context.getResources().getColor(R
                    .color.common_orange));
            ((TextView)helper.getView(R.id.btn_one_select)).setSelected(true);
        }else {
            ((TextView)helper.getView(R.id.btn_one_select)).setTextColor(context.getResources().getColor(R
                    .color.common_text_gray_dark));
            ((TextView)helper.getView(R.id.btn_one_select)).setSelected(false);
        }
        ((TextView)helper.getView(R.id.btn_one_select)).setGravity(singleSelect ? Gravity.CENTER:Gravity
                .LEFT|Gravity.CENTER_VERTICAL);
        // The divider shows only in multi-select mode.
        helper.getView(R.id.line).setVisibility(singleSelect?View.GONE:View.VISIBLE);
    }

    /**
     * Linear scan. Each Integer element is unboxed before comparison, so values are matched, not
     * object identity.
     */
    private boolean isSelected(int position) {
        for (int i=0;i<selectedIds.size();i++){
            if((position) == selectedIds.get(i)){
                return true;
            }
        }
        return false;
    }
}
