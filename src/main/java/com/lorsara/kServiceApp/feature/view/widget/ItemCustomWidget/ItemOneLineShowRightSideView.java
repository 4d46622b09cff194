/*
 * A labelled single-line row: a tag on the left and a content value on the right that falls back
 * to a gray placeholder text when no real value is set. The constructor reads the styled
 * attributes once, and applyAttributes pushes them into the bound text views, so those views must
 * already be bound when it runs. The placeholderShown flag tracks whether the right-hand text is
 * the placeholder; setContent, setContentWithColor and showDefaultContent are the only methods
 * that write it.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.kServiceApp.AppStyleable;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.BaseFrameLayout;

public class ItemOneLineShowRightSideView extends BaseFrameLayout {
  /**
   * Holds the attributes only for construction; applyAttributes recycles it, so it must not be
   * read again afterwards.
   */
  private final TypedArray styledAttributes;
  @BindView(R.id.textView_tag) TextView textViewTag;
  @BindView(R.id.textView_content) TextView textViewContent;
  @BindView(R.id.linearLayout_tag) LinearLayout linearLayout_tag;
  private Context context;
  private String defaultContent;
  /**
   * True while the content view shows the placeholder; it starts true so a row with nothing set
   * reports as empty.
   */
  private boolean placeholderShown = true;


  public ItemOneLineShowRightSideView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    styledAttributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);

    applyAttributes();
  }

  /**
   * Reads every attribute before recycle(), because a recycled TypedArray can no longer be read.
   * The numbers are positions in the AppStyleable array, not resource ids.
   */
  private void applyAttributes() {
    String tag = styledAttributes.getString(6);
    String content = styledAttributes.getString(7);
    defaultContent = styledAttributes.getString(0);
    int contentColor = styledAttributes.getColor(4,
            ContextCompat.getColor(context, R.color.common_text_gray_dark));
    float textSize = (styledAttributes.getDimension(5,
            getResources().getDimension(R.dimen.common_text_size_middle)));
    boolean contentBold = styledAttributes.getBoolean(1, false);
    boolean visibleContentArrows = styledAttributes.getBoolean(3, true);
    styledAttributes.recycle();
    if (tag != null) {
      setTag(tag);
    }
    // This only clears drawables; when the attribute is true, whatever compound drawables the view
    // already has stay untouched.
    if (!visibleContentArrows) {
      textViewContent.setCompoundDrawables(null, null, null, null);
    }
    if (content != null) {
      setContent(content);
    }
      // These run after setContent, so the attribute color replaces the color setContent picked.
      // Sizes are applied in pixels because getDimension already converted the attribute to px.
      textViewTag.getPaint().setFakeBoldText(contentBold);
      textViewContent.getPaint().setFakeBoldText(contentBold);
      textViewTag.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
      textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
      textViewTag.setTextColor(contentColor);
      textViewContent.setTextColor(contentColor);
    // This runs last, so when a placeholder attribute exists it sets the placeholder text, the
    // gray color and the flag even if a content attribute was applied above.
    if (defaultContent != null) {
      showDefaultContent();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.base_singleline_arrows_show_right_item_text;
  }

  public void setTag(String tag) {
    textViewTag.setText(tag);
  }

  public void showDefaultContent() {
    placeholderShown = true;
    textViewContent.setTextColor(getContext().getResources().getColor(R.color.common_gray));
    if (defaultContent != null) {
      textViewContent.setText(defaultContent);
    }
  }

  /**
   * Null or empty content counts as no value: the placeholder text and gray color return and the
   * flag turns true. Example: setContent("") shows the default text, while setContent("12") shows
   * 12 in dark gray and clears the flag.
   */
  public void setContent(String content) {
    if (content != null && !content.isEmpty()) {
      placeholderShown = false;
      textViewContent.setText(content);
      textViewContent.setTextColor(getContext().getResources().getColor(R.color.common_text_gray_dark));
    } else {
      showDefaultContent();
      textViewContent.setTextColor(getContext().getResources().getColor(R.color.common_gray));
    }
  }

  /**
   * 是否显示点击箭头
   * @param visible
   */
  public void setContentArrows(boolean visible){
    if (!visible){
      textViewContent.setCompoundDrawables(null, null, null, null);
    }else {
      Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
      // setCompoundDrawables draws with the bounds already set on the drawable, so they are set to
      // its minimum size first or the arrow would not appear.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      textViewContent.setCompoundDrawables(null, null, drawable, null);
    }
  }


  /**
   * Returns whatever the view shows, which may be the placeholder text; use isPlaceholderShown to
   * tell the two apart.
   */
  public String getContent() {
    return textViewContent.getText().toString();
  }

  public boolean isPlaceholderShown() {
    return placeholderShown;
  }

  /**
   * colorRes is a color resource id, not a color value. Null or empty content changes nothing, so
   * the earlier text, color and flag stay.
   */
  public void setContentWithColor(String content, int colorRes) {
    if (content != null && !content.isEmpty()) {
      placeholderShown = false;
      textViewContent.setText(content);
      textViewContent.setTextColor(getContext().getResources().getColor(colorRes));
    }

  }

  public void setContentColor(@ColorRes int color) {
    textViewContent.setTextColor(ContextCompat.getColor(context, color));
  }

  public void setContentOnClickListener(OnClickListener onClickListener) {
    textViewContent.setOnClickListener(onClickListener);
  }

  public void setContentCanClickable(boolean clickable) {
    textViewContent.setClickable(clickable);
  }
}
