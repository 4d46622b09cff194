/*
 * A single-choice grid of text buttons with a label, laid out through the layout that getLayoutId
 * supplies to BaseFrameLayout. setItems builds a CommonAdapter over the strings. A click on a cell
 * stores that cell's position in selectedIndex, redraws the grid so that only the chosen cell is
 * orange and selected, and then notifies the listener. The click reads the listener field at click
 * time, so the listener may be set before or after setItems.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.BaseFrameLayout;
import com.lorsara.lib_ui.widget.ShowAllGridView;

import listadapter.CommonAdapter;
import listadapter.MediaViewHolder;

import java.util.ArrayList;

/**
 * 描述: 选择风格
 */
public class ItemSelectStyleView extends BaseFrameLayout{


    @BindView(R.id.textView_tag)
    TextView textViewTag ;
    @BindView(R.id.myGridView_scene)
    ShowAllGridView showAllGridViewScene;


    private CommonAdapter adapter;
    /**
     * -1 highlights no cell until setItems or a click sets a position.
     */
    private int selectedIndex = -1;
    private OnItemGridClickListener itemGridClickListener;
    private Context context;

    public ItemSelectStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_item_select_style;
    }

    public void setTextViewTag(int tag) {
        textViewTag.setText(tag );
    }

    public void setTextViewTag(String tag) {
        textViewTag.setText(tag );
    }

    public void setOnItemGridClickListener(OnItemGridClickListener itemGridClickListener) {
        this.itemGridClickListener = itemGridClickListener;
    }

    /**
     * An empty list is ignored and any earlier adapter stays in place. The position is not
     * range-checked; an out-of-range value highlights no cell.
     */
    public void setItems(ArrayList<String> items, int position) {
        if (!items.isEmpty()) {
            setupAdapter(items, position);
        }
    }

    /**
     * Each call replaces the adapter. Inside convert, position is the cell's own index, not this
     * parameter.
     */
    private void setupAdapter(ArrayList<String> items, final int position) {
        selectedIndex = position;
        adapter = new CommonAdapter<String>(context, items, R.layout.layout_one_button) {
            @Override
            public void convert(MediaViewHolder helper, final int position, final String item) {

                TextView btTrade = (TextView) helper.getView(R.id.btn_one_select);
                btTrade.setText(item);
                // The click handler is recreated on each convert call, so a reused cell reports
                // its current position.
                btTrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedIndex = position;
                        // Redrawing runs convert again for the visible cells, which recolours them
                        // against the new selectedIndex.
                        adapter.notifyDataSetChanged();
                        if (itemGridClickListener != null) {
                            itemGridClickListener.onItemClick(position);
                        }
                    }
                });

                // Both branches set the colour and the selected state, so a reused cell never
                // keeps a stale highlight. Example: items A, B, C with position 1 highlight B;
                // clicking C sets selectedIndex to 2, turns B grey and reports 2.
                if(selectedIndex == position){
                    btTrade.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
                    btTrade.setSelected(true);
                }else {
                    btTrade.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray_dark));
                    btTrade.setSelected(false);
                }

            }
        };
        showAllGridViewScene.setAdapter(adapter);
    }


    public interface OnItemGridClickListener {
        void onItemClick(int position);
    }
}
