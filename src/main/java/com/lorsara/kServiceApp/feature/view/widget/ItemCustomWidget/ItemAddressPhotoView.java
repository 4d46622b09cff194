/*
 * Shows a title, an address line and a grid of photos, with setters and getters for the two texts
 * and pass-throughs for the grid's adapter and item clicks. getLayoutId names the layout for
 * BaseFrameLayout, and ItemAddressPhotoView_ViewBinding fills the three fields, which must be set
 * before any method here is called.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.BaseFrameLayout;
import com.lorsara.lib_ui.widget.ShowAllGridView;

public class ItemAddressPhotoView extends BaseFrameLayout {

    @BindView(value = R.id.textView_title)
    TextView textViewTitle;
    @BindView(value = R.id.textView_address)
    TextView textViewAddress;
    @BindView(value = R.id.gv_photo)
    ShowAllGridView gvPhoto;

    public ItemAddressPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_photo;
    }

    public void setTextViewTitle(String string) {
        textViewTitle.setText(string);
    }

    public String getTextTitle() {
        return textViewTitle.getText().toString();
    }

    /**
     * Passes a string resource id to TextView.setText(int), which looks the text up; a plain
     * number is not shown as digits.
     */
    public void setTextViewTitle(int mInt) {
        textViewTitle.setText(mInt);
    }

    public void setTextViewAddress(String string) {
        textViewAddress.setText(string);
    }

    public String getTextViewAddress() {
        return textViewAddress.getText().toString();
    }

    public void setTextViewAddress(int mInt) {
        textViewAddress.setText(mInt);
    }

    /**
     * The grid shows what the adapter supplies; clicks reach the listener given to
     * setPictureOnItemClick along with the adapter position.
     */
    public void setPictureAdapter(ListAdapter mAdapter) {
        gvPhoto.setAdapter(mAdapter);
    }

    public void setPictureOnItemClick(AdapterView.OnItemClickListener onItemClickListener) {
        gvPhoto.setOnItemClickListener(onItemClickListener);
    }

}
