/*
 * Binds BaseLabelListView to ShareContent by mapping its fields through the TextMapper methods;
 * the base class shows the name as the label text and reports it on click.
 */
package com.lorsara.kServiceApp.feature.view.widget.labellist.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorsara.kServiceApp.feature.view.widget.labellist.view.base.BaseLabelListView;

import app.model.ShareContent;

public class LabelListView extends BaseLabelListView<ShareContent> {


    public LabelListView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
    }

    public LabelListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LabelListView(Context context) {
        this(context, null);
    }

    @Override
    public String toTitle(ShareContent shareContent) {
        return shareContent.getName();
    }

    /**
     * The base class reads the subtitle, image URL and link as the text, background and stroke
     * colors, so these fields must hold hex color strings without a leading '#'.
     */
    @Override
    public String toSubtitle(ShareContent shareContent) {
        return shareContent.getContent();
    }

    @Override
    public String toImageUrl(ShareContent shareContent) {
        return shareContent.getImageUrl();
    }

    @Override
    public String toLink(ShareContent shareContent) {
        return shareContent.getLink();
    }
}
