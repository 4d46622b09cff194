/*
 * Labelled row widget: a tag TextView with an optional left drawable beside a content TextView,
 * both filled in by view binding from the layout named in getLayoutId, then updated through the
 * setters.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.kServiceApp.R;

public class ItemTextDrawView extends BaseFrameLayout {
  @BindView(R.id.textView_name_tag)
  TextView textViewTag;
  @BindView(R.id.textView_name_content)
  TextView textViewContent;

  public ItemTextDrawView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {

  }

  @Override public int getLayoutId() {
    return R.layout.base_item_with_draw;
  }

  /**
   * Overloads View.setTag(Object), so a String argument lands here and sets the label text instead
   * of the view's tag.
   */
  public void setTag(String tag) {
    textViewTag.setText(tag);
  }

  public void setDrawLeft(Drawable drawable){
    textViewTag.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
  }
  public void setContent(String content){
    textViewContent.setText(content);
  }

  public void setContentWithColor(String content,int colorId){
    textViewContent.setText(content);
    textViewContent.setTextColor(getContext().getResources().getColor(colorId));
  }
}
