/*
 * A title bar laid out in code from styled attributes: a left view that is a back button or text,
 * a centered title or an inflated custom layout, and a right text view or image button. Every
 * clickable child uses this view as its click listener. onClick maps the clicked view to an
 * ACTION_ constant and passes it, with the text where there is one, to a single TitleBarListener.
 * Unless the parent fixes the height exactly, the bar is 48dp tall.
 */
package com.lorsara.kServiceApp.feature.view.widget.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

/**
 * 通用标题栏：左侧返回按钮或文字，中间标题或自定义布局，右侧文字或图片按钮。
 * 点击左右两侧时通过 {@link TitleBarListener} 报告动作。
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * These values reach TitleBarListener.onClicked as its action argument.
     */
    public static final int ACTION_LEFT_BUTTON = 1;
    public static final int ACTION_LEFT_TEXT = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    /**
     * The values compared against the leftType and rightType attributes.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_TEXT_VIEW = 1;
    private static final int TYPE_IMAGE_BUTTON = 2;

    private TextView leftView;
    private int leftAction;
    private TextView centerTextView;
    private View centerCustomView;
    private TextView rightTextView;
    private ImageButton rightImageButton;

    private TitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read once here. leftType defaults to an image button and rightType to a
        // text view, so a bar with no attributes shows the back text or image on the left and an
        // empty right text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        int barColor = a.getColor(R.styleable.CommonTitleBar_titleBarColor,
                getResources().getColor(R.color.titlebar_bg_widgets));
        int leftType = a.getInt(R.styleable.CommonTitleBar_leftType, TYPE_IMAGE_BUTTON);
        String leftText = a.getString(R.styleable.CommonTitleBar_leftText);
        int leftImage = a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0);
        String centerText = a.getString(R.styleable.CommonTitleBar_centerText);
        int customLayout = a.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0);
        int rightType = a.getInt(R.styleable.CommonTitleBar_rightType, TYPE_TEXT_VIEW);
        String rightText = a.getString(R.styleable.CommonTitleBar_rightText);
        int rightImage = a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
        a.recycle();

        // The bar color is applied only when layout XML or a style has set no background, so an
        // explicit background wins.
        if (getBackground() == null) {
            setBackgroundColor(barColor);
        }
        int padding = dp(12);

        // The back button (action 1) shows its image, or the word 返回 without one; the left text
        // (action 2) shows leftText.
        leftAction = leftType == TYPE_TEXT_VIEW ? ACTION_LEFT_TEXT : ACTION_LEFT_BUTTON;
        // Only an image-button left with an actual image has no text. For example, leftType text
        // with empty leftText still shows the default back string, while its clicks report
        // ACTION_LEFT_TEXT.
        boolean imageOnly = leftType == TYPE_IMAGE_BUTTON && leftImage != 0;
        leftView = createTextView(imageOnly ? null : TextUtils.isEmpty(leftText)
                ? getResources().getString(R.string.titlebar_back_widgets) : leftText, 16);
        // The image is shown as a left compound drawable for either left type, beside any text.
        if (leftImage != 0) {
            leftView.setCompoundDrawablesWithIntrinsicBounds(leftImage, 0, 0, 0);
        }
        leftView.setPadding(padding, 0, padding, 0);
        // Only TYPE_NONE hides the left view; any other value leaves it visible.
        leftView.setVisibility(leftType == TYPE_NONE ? GONE : VISIBLE);
        addView(leftView, sideParams(ALIGN_PARENT_LEFT));

        // Both right views are always created and pinned to the right edge. rightType decides
        // which one is visible, and TYPE_NONE hides both.
        rightTextView = createTextView(rightText, 15);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setVisibility(rightType == TYPE_TEXT_VIEW ? VISIBLE : GONE);
        addView(rightTextView, sideParams(ALIGN_PARENT_RIGHT));

        rightImageButton = createImageButton(rightImage);
        rightImageButton.setVisibility(rightType == TYPE_IMAGE_BUTTON ? VISIBLE : GONE);
        addView(rightImageButton, sideParams(ALIGN_PARENT_RIGHT));

        centerTextView = createTextView(centerText, 18);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The title is capped at half the screen width, so a long title ends in an ellipsis
        // instead of running under the side views.
        centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels / 2);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        // Inflating with this bar as parent, but not attached, gives the view RelativeLayout
        // params that can take the center rule. The plain title is then hidden, but
        // getCenterTextView still returns it.
        if (customLayout != 0) {
            centerCustomView = LayoutInflater.from(context).inflate(customLayout, this, false);
            LayoutParams customParams = (LayoutParams) centerCustomView.getLayoutParams();
            customParams.addRule(CENTER_IN_PARENT);
            addView(centerCustomView, customParams);
            centerTextView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content or an unspecified height, the bar becomes exactly 48dp; an exact
        // height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView createTextView(String text, int sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // All created text is white, whatever the bar color.
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setText(text);
        textView.setOnClickListener(this);
        return textView;
    }

    private ImageButton createImageButton(int imageRes) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setPadding(dp(12), 0, dp(12), 0);
        if (imageRes != 0) {
            button.setImageResource(imageRes);
        }
        button.setOnClickListener(this);
        return button;
    }

    private LayoutParams sideParams(int rule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 12dp at density 2.75 is 33 + 0.5 = 33.5, truncated to
        // 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until setListener is called.
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            // Back-button clicks carry null even when the view shows the back word; only the
            // left-text type passes its text.
            listener.onClicked(v, leftAction, leftAction == ACTION_LEFT_TEXT ? leftView.getText().toString() : null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        }
    }

    public void setListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    /**
     * The view inflated from the centerCustomView layout attribute; null without it.
     */
    public View getCenterCustomView() {
        return centerCustomView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    /**
     * 标题栏点击监听
     */
    public interface TitleBarListener {
        /**
         * @param v      the view clicked
         * @param action ACTION_LEFT_BUTTON (1, back), ACTION_LEFT_TEXT (2), ACTION_RIGHT_TEXT (3) or ACTION_RIGHT_BUTTON (4)
         * @param extra  the text of a clicked text view, else null
         */
        void onClicked(View v, int action, String extra);
    }
}
