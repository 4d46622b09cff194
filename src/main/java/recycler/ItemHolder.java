/*
 * A ViewHolder that caches child views by id and offers chainable setters for common widget
 * changes. findView looks up each id once with findViewById and stores the result in a
 * SparseArray, so later binds of the same recycled row reuse it. Each setter casts the found view
 * to the widget type it needs and returns this, so calls can be chained.
 */
package recycler;

import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsara.arms.di.module.ImageLoader;

public class ItemHolder extends RecyclerView.ViewHolder {
    /**
     * A per-holder cache keyed by view id, kept for as long as the holder lives.
     */
    private SparseArray<View> views = new SparseArray<>();

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The return type is inferred from the call site, so a wrong target type fails with a
     * ClassCastException at the caller's assignment, not here.
     */
    public <T extends View> T getView(int id) {
        return findView(id);
    }

    protected <T extends View> T findView(int id) {
        View v = views.get(id);
        // A missing id is stored as null, so such ids are searched for again on every call.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }


    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    public ItemHolder setText(int id, String text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    public ItemHolder setText2(int id, String text) {
        return setText(id, text);
    }

    /**
     * res is a string resource id, passed to the int overload of TextView.setText.
     */
    public ItemHolder setTextRes(int id, int res) {
        ((TextView) findView(id)).setText(res);
        return this;
    }

    public ItemHolder setTextColor(int id, @ColorInt int color) {
        ((TextView) findView(id)).setTextColor(color);
        return this;
    }

    /**
     * TextView.setTextSize(float) treats the size as scaled pixels.
     */
    public ItemHolder setTextSize(int id, float size) {
        ((TextView) findView(id)).setTextSize(size);
        return this;
    }

    public ItemHolder setBackgroundColor(int id, int color) {
        findView(id).setBackgroundColor(color);
        return this;
    }

    public ItemHolder setBackgroundRes(int id, int res) {
        findView(id).setBackgroundResource(res);
        return this;
    }

    public ItemHolder setImageRes(int id, int res) {
        ((ImageView) findView(id)).setImageResource(res);
        return this;
    }

    public ItemHolder setImageBitmap(int id, Bitmap b) {
        ((ImageView) findView(id)).setImageBitmap(b);
        return this;
    }

    public ItemHolder loadImage(int id, String url) {
        ImageView iv = (ImageView) findView(id);
        // The ImageView is both the context passed to ImageLoader.with and the load target.
        ImageLoader.with(iv).load(url).into(iv);
        return this;
    }

    public ItemHolder loadImageWithOptions(int holderRes, int imgId, String url) {
        ImageView iv = (ImageView) findView(imgId);
        // The same holderRes is passed as the placeholder, error and fallback image.
        ImageLoader.with(iv).load(url).placeholder(holderRes).error(holderRes).fallback(holderRes).into(iv);
        return this;
    }


    public ItemHolder setVisible(int id, boolean visible) {
        // False means GONE, so the view also gives up its layout space; INVISIBLE is not available
        // through this method.
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemHolder linkify(int id) {
        // Linkify.ALL turns web addresses, emails, phone numbers and map addresses into links.
        Linkify.addLinks((TextView) findView(id), Linkify.ALL);
        return this;
    }

    public ItemHolder setChecked(int id, boolean state) {
        // The view must implement Checkable, or a ClassCastException is thrown on this assignment.
        Checkable cb = findView(id);
        cb.setChecked(state);
        return this;
    }

    public ItemHolder setOnClick(@IdRes int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    public ItemHolder setOnTouch(@IdRes int id, View.OnTouchListener listener) {
        findView(id).setOnTouchListener(listener);
        return this;
    }

    public ItemHolder setOnLongClick(@IdRes int id, View.OnLongClickListener listener) {
        findView(id).setOnLongClickListener(listener);
        return this;
    }

    public ItemHolder setTag(int id, Object tag) {
        findView(id).setTag(tag);
        return this;
    }

    public ItemHolder setTagWithKey(int id, int key, Object tag) {
        // key must be a resource id, because View.setTag(int, Object) rejects other keys.
        findView(id).setTag(key, tag);
        return this;
    }

}
