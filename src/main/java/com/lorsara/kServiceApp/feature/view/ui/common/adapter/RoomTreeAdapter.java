/*
 * Shows a two-level, expandable room picker. Group rows show a code and toggle their children open
 * or shut when tapped. Child rows show a name and report taps through ChildClickListener. The
 * owner then decides the selection and passes it back through setSelectedPosition, which controls
 * the highlight on the next bind.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import java.util.List;

/**
 * @file RoomTreeAdapter
 * @desc 选择房间
 */
public class RoomTreeAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * These values must match what the entities return from getItemType: SelectHouseEntity returns
     * 0, so it binds as a group row.
     */
    public static final int TYPE_GROUP=0;
    public static final int TYPE_CHILD=1;

    private static final String TAG = RoomTreeAdapter.class.getSimpleName();
    /**
     * Holds an adapter position, not a child index; -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    private ChildClickListener childClickListener;
    private Context context;

    public RoomTreeAdapter(Context context, List<com.chad.library.adapter.base.entity.MultiItemEntity> data) {
        super(data);
        this.context=context;
        addItemType(TYPE_GROUP, R.layout.adapter_item_room_group);//基础楼层
        addItemType(TYPE_CHILD, R.layout.adapter_item_room_child);//实际房间
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Only stores the value; rows keep their old colours until the caller triggers a rebind, for
     * example with notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, com.chad.library.adapter.base.entity.MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_GROUP:
                final SelectHouseEntity group = (SelectHouseEntity) item;
                helper
                        .setText(R.id.textView, group.getCode());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // because expanding or collapsing earlier groups shifts later rows.
                        int pos = helper.getAdapterPosition();
                        if (group.isExpanded()){
                            RoomTreeAdapter.this.collapse(pos);
                        }else{
                            RoomTreeAdapter.this.expand(pos);
                        }
                    }
                });
                break;
            case TYPE_CHILD:
                final SelectHouseChildEntity child = (SelectHouseChildEntity) item;

                helper.setText(R.id.textView, child.getName());
                // A selected child gets orange text and a visible arrow. Every other child is
                // reset to grey with no arrow, so a recycled view never keeps a highlight from an
                // earlier bind.
                if(helper.getAdapterPosition()==selectedPosition){
                    ((TextView)helper.getView(R.id.textView)).setTextColor(context.getResources().getColor(R
                            .color.common_orange));
                    helper.getView(R.id.imageView_arrow).setVisibility(View.VISIBLE);
                }else {
                    ((TextView)helper.getView(R.id.textView)).setTextColor(context.getResources().getColor(R
                            .color.common_text_gray_dark));
                    helper.getView(R.id.imageView_arrow).setVisibility(View.GONE);

                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener must be set before any child row can be tapped, since it is
                        // called without a null check.
                        childClickListener.onChildClick(
                                helper.getAdapterPosition()
                        );
                    }
                });
                break;


        }
    }

}
