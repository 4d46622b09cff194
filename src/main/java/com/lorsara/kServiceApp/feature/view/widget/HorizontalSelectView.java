package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.kServiceApp.R;

/**
 * Titled horizontal list: BaseFrameLayout inflates the layout and binds both fields during
 * construction, so the setters can use them right away.
 */
public class HorizontalSelectView extends BaseFrameLayout {

    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.horizontialListView_content)
    HorizontialListView horizontialListViewContent;


    public HorizontalSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_item_horizontal_select_view;
    }

    /**
     * An overload of View.setTag(Object), not an override: calls whose argument is a String set
     * the title text here and do not store a view tag.
     */
    public void setTag(String tag) {
        textViewTitle.setText(tag);
    }


    /**
     * Sets the adapter and the click listener together on the inner horizontal list.
     */
    public void setItemAdapter(ListAdapter adapter, AdapterView.OnItemClickListener onItemClickListener) {
        horizontialListViewContent.setAdapter(adapter);
        horizontialListViewContent.setOnItemClickListener(onItemClickListener);

    }
}
