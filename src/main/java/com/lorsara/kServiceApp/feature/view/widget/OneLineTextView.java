/*
 * Single-line tag/content row styled from XML attributes. The constructor obtains the styled
 * attributes, and applyAttributes pulls values by index, recycles the array and pushes colour,
 * size, boldness and alignment into both TextViews. A default text can stand in when content is
 * null or empty. showingDefault records which of the two is displayed, so callers can tell a
 * placeholder from real content.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.AppStyleable;

import util.StringUtils;

public class OneLineTextView extends BaseFrameLayout {

  @BindView(R.id.textView_tag)
  TextView textViewTag;
  @BindView(R.id.textView_content)
  TextView textViewContent;
  @BindView(R.id.linearLayout_tag)
  LinearLayout linearLayout_tag;

  private String defaultContent;
  private boolean showingDefault = true;
  /**
   * Recycled at the end of applyAttributes, so it must not be read after construction.
   */
  private final TypedArray attributes;
  private Context context;

  public OneLineTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    attributes = context.obtainStyledAttributes(attrs, AppStyleable.ItemStyleables.ItemAllTextView);
    applyAttributes();
  }

  private void applyAttributes() {
    // styleable indexes within ItemAllTextView
    String tag = attributes.getString(6);
    String content = attributes.getString(7);
    defaultContent = attributes.getString(0);
    int textColor =
        attributes.getColor(4,
            ContextCompat.getColor(context, R.color.common_text_gray_dark));
    // getDimension returns pixels, so the sizes below are set with COMPLEX_UNIT_PX to avoid
    // scaling them a second time.
    float textSize = attributes.getDimension(5,getResources().getDimension(R.dimen.common_text_size_middle));
    boolean bold = attributes.getBoolean(1,false);
    boolean align = attributes.getBoolean(3,false);

    attributes.recycle();

    if (tag != null) setTag(tag);
    if (content != null) setContent(content);
    textViewTag.getPaint().setFakeBoldText(bold);
    textViewContent.getPaint().setFakeBoldText(bold);
    textViewTag.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    textViewTag.setTextColor(textColor);
    textViewContent.setTextColor(textColor);
    // Runs after the colour step, so when a default text exists the content ends up grey rather
    // than textColor.
    if (defaultContent != null) showDefaultContent();
    if (align) alignContentRight();
  }

  @Override public int getLayoutId() {
    return R.layout.base_single_item_text;
  }

  public void alignContentRight() {
    textViewContent.setGravity(Gravity.RIGHT);
  }

  /**
   * Overloads View.setTag(Object). When StringUtils.isEmpty reports the tag empty, the label keeps
   * its previous visibility and text.
   */
  public void setTag(String tag) {
    if (!StringUtils.isEmpty(tag)){
      textViewTag.setVisibility(VISIBLE);
      textViewTag.setText(tag);
    }
  }

  public void showDefaultContent() {
    showingDefault = true;
    textViewContent.setTextColor(getContext().getResources().getColor(R.color.common_gray));
    textViewContent.setText(defaultContent);
  }

  public void setContent(String content) {
    if (content == null || content.isEmpty()) {
      showDefaultContent();
    } else {
      showingDefault = false;
      textViewContent.setText(content);
    }
  }

  /**
   * Returns the default text too while isShowingDefault is true.
   */
  public String getContent() {
    return textViewContent.getText().toString();
  }

  public boolean isShowingDefault() {
    return showingDefault;
  }

  /**
   * Unlike setContent, null or empty input changes nothing: the default text is not shown and the
   * colour stays as it was.
   */
  public void setContentWithColor(String content, int colorId) {
    boolean test =  content != null;
    if (test && !content.isEmpty()) {
      showingDefault = false;
      textViewContent.setText(content);
      textViewContent.setTextColor(getContext().getResources().getColor(colorId));
    }
  }

  public void setContentColor(int colorId) {
    textViewContent.setTextColor(ContextCompat.getColor(context,colorId));
  }

  public void setContentOnClickListener(View.OnClickListener onClickListener) {
    textViewContent.setOnClickListener(onClickListener);
  }
}
