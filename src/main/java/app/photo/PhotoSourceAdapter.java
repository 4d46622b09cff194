/*
 * List adapter that shows each string item as the text of the tv_dialog view in the row layout it
 * is given.
 */
package app.photo;

import android.support.annotation.Nullable;

import app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhotoSourceAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public PhotoSourceAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseHelper, String item) {
        baseHelper.setText(R.id.tv_dialog, item);
    }
}
