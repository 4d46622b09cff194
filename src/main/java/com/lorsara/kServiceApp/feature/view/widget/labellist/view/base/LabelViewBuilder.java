/*
 * Builds one label TextView with a rounded GradientDrawable background. The constructor applies
 * defaults: a white fill at half opacity, a 1dp light-blue stroke, 1dp corners and 20px
 * single-line text that scrolls as a marquee. The chained setters override these defaults before
 * build attaches the background.
 */
package com.lorsara.kServiceApp.feature.view.widget.labellist.view.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class LabelViewBuilder {

    private Context context;
    private TextView textView;
    private GradientDrawable background;

    public LabelViewBuilder(Context context){
        this.context = context;
        background = new GradientDrawable();
        textView = new TextView(this.context);
        applyBackground();
        applyTextStyle();
    }

    private void applyBackground(){
        background.setColor(context.getResources().getColor(android.R.color.white));
        background.setCornerRadius(dpToPx(1));
        background.setStroke(dpToPx(1), context.getResources().getColor(android.R.color.holo_blue_light));
        // An alpha of 128 out of 255 draws this background at half opacity.
        background.setAlpha(128);
    }

    private void applyTextStyle(){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
        textView.setSingleLine();
        textView.setPadding(dpToPx(5), dpToPx(4), dpToPx(4), dpToPx(5));
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end; the marquee only scrolls while the view
        // is selected, which is why setSelected is called.
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }

    private int dpToPx(float dpSize) {
        float scale = this.context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 1.5, 5dp gives 7.5 + 0.5 = 8 px.
        int pxSize = (int) (dpSize * scale + 0.5f);
        return pxSize;
    }

    private boolean isEmptyText(String text){
        if (TextUtils.isEmpty(text)){
            return true;
        }
        return false;
    }

    private int parseColor(String colorString) {
        // Color strings arrive without '#', so "ff0000" becomes "#ff0000"; a malformed string
        // makes Color.parseColor throw IllegalArgumentException.
        return Color.parseColor("#" + colorString);
    }

    public LabelViewBuilder setTextColor(String textColor){
        if (!isEmptyText(textColor)){
            // Unlike the background and stroke setters, a malformed color here is caught and the
            // default text color is kept.
            try {
                textView.setTextColor(parseColor(textColor));
            } catch (Exception e){

            }
        }
        return this;
    }

    public LabelViewBuilder setBackgroundColor(String backgroundColor){
        if (!isEmptyText(backgroundColor)){
            background.setColor(parseColor(backgroundColor));
        }
        return this;
    }

    public LabelViewBuilder setStrokeColor(String strokeColor){
        if (!isEmptyText(strokeColor)){
            background.setStroke(dpToPx(1), parseColor(strokeColor));
        }
        return this;
    }

    public LabelViewBuilder setCornerRadius(int radius){
        background.setCornerRadius(dpToPx((float)radius));
        return this;
    }

    public LabelViewBuilder setText(String text){
        if (!isEmptyText(text)){
            textView.setText(text);
        }
        return this;
    }

    public LabelViewBuilder setTextSize(int textSize){
        // Interpreted as sp, overriding the 20px default.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    /**
     * Each builder owns a single TextView, so repeated calls return the same instance.
     */
    public TextView build(){
        textView.setBackgroundDrawable(background);
        return textView;
    }
}
