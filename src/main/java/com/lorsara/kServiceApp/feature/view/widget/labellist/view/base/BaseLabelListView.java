/*
 * Lays out labels as a flow of rows: the view is a vertical LinearLayout whose children are
 * horizontal LinearLayout rows, and each item becomes a TextView built by LabelViewBuilder.
 * setData copies the items and calls layoutLabels, which does nothing until a positive width is
 * known, and onMeasure then runs it once. Items are placed greedily, and a new row starts when the
 * remaining width is too small. A single row can be pushed right by a weighted spacer view, and
 * clicks report the item's title and index to a ResultCallback.
 */
package com.lorsara.kServiceApp.feature.view.widget.labellist.view.base;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ResultCallback;
import app.callback.TextMapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLabelListView<T> extends LinearLayout implements TextMapper<T> {
    /**
     * the data source per item contain text, textColor, backgroundColor, strokeColor
     */
    private List<T> items = new ArrayList<>();

    // whether the first layout after a positive width is measured is still pending
    private boolean pendingLayout = true;

    // the available width to layout item
    int availableWidth;

    // the remaining width of the current row, the width is decreasing as layout
    int remainingWidth;

    // indicate all the item could layout in one row
    private boolean allFitInOneRow = true;

    // layout right or just plainly like flow layout
    private boolean alignRight = false;

    // horizontal margin on each side of an item
    private int itemPadding = 10;

    // top margin between two rows
    private int rowSpacing = 15;

    // item's text size
    private int textSize = 14;

    // item's border corner radius
    private int strokeRadius = 2;

    /**
     * Receives the title and position on label clicks; while this is null, clicks are ignored.
     */
    private ResultCallback onItemClickListener;
    private Context context;

    public BaseLabelListView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public BaseLabelListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BaseLabelListView(Context context) {
        this(context, null);
    }

    private void init() {
        setOrientation(VERTICAL);
    }


    /**
     * Copies into the owned list, so later changes to the caller's list have no effect; if the
     * width is not known yet, the rebuild waits for onMeasure.
     */
    public void setData(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        layoutLabels(this.items);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getMeasuredWidth still holds the previous pass's result here, because super.onMeasure
        // runs afterwards, so the first layout happens on the pass after a positive width was
        // recorded. pendingLayout limits this to once, and later rebuilds come only from setData.
        availableWidth = getMeasuredWidth() - getPaddingLeft()
                - getPaddingRight();
        if (availableWidth > 0 && pendingLayout) {
            pendingLayout = false;
            layoutLabels(this.items);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    /**
     * Rebuilds all rows from scratch; with an availableWidth of zero or less it only resets the
     * counters and keeps the existing children.
     */
    private void layoutLabels(List<T> items) {

        remainingWidth = availableWidth;
        allFitInOneRow = true;

        if (availableWidth > 0) {
            Paint paint = new Paint();
            this.removeAllViews();

            // first line will have a empty child to set right align
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            // The zero-width spacer stays only when everything fits in one row; it then either
            // takes the spare width (alignRight) or is removed.
            View empty = new View(context);
            line.addView(empty);

            addView(line);

            for (int i = 0, n = items.size(); i < n; i++) {
                T item = items.get(i);
                TextView labelView = createLabelView(item, i);
                paint.setTextSize(labelView.getTextSize());

                // measure the item real width which contain the item left and right padding
                int padding = labelView.getCompoundPaddingLeft()
                        + labelView.getCompoundPaddingRight();
                // The fitting width is the text measured at the label's own size plus its left and
                // right padding; itemPadding on both sides is added in the check below.
                float textWidth = padding + paint.measureText(toTitle(item));

                labelView.setText(toTitle(item));

                // Example: with availableWidth 300, itemPadding 10 and labels 100 wide, the first
                // two fit (300 > 120, then 180 > 120) and leave 60, so a third wraps because 60 >
                // 120 fails.
                if (remainingWidth > 2 * itemPadding + textWidth) {
                    line.addView(labelView);
                } else {
                    allFitInOneRow = false;

                    // Only the first row holds the spacer, so at later wraps this removes nothing.
                    line.removeView(empty);

                    // A label wider than a whole row still goes into a new row of its own; if even
                    // the first label wraps, the first row is left empty.
                    line = new LinearLayout(context);

                    line.addView(labelView);
                    this.addView(line);


                    // addView gave the row generated LinearLayout params, which makes this cast
                    // valid; each row after the first gets rowSpacing above it.
                    LinearLayout.LayoutParams lp = (LayoutParams) (line
                            .getLayoutParams());
                    lp.setMargins(0, rowSpacing, 0, 0);
                    // Reset here, then reduced by this label below, so in the example the new row
                    // has 300 - 100 - 20 = 180 left.
                    remainingWidth = availableWidth;

                }

                LinearLayout.LayoutParams lp = (LayoutParams) (labelView
                        .getLayoutParams());
                lp.setMargins(itemPadding, 0, itemPadding, 0);

                // The int cast truncates after subtracting, so fractional text widths are dropped
                // at each step.
                remainingWidth = (int) (remainingWidth - textWidth - itemPadding * 2);

            }

            if (allFitInOneRow) {
                if (alignRight) {
                    // The weight passed as 3 is replaced by 1; with zero width and weight 1, the
                    // spacer takes all spare width and pushes the labels right.
                    LayoutParams emptyPrams = new LayoutParams(0, 0, 3);
                    emptyPrams.weight = 1;
                    empty.setLayoutParams(emptyPrams);
                } else {
                    // line is still the first row here, because no wrap happened.
                    line.removeView(empty);
                }
            }
        }
    }

    /**
     * Takes effect at the next layoutLabels run, as do setSize and setStrokeRadius.
     */
    public void setAlignRight(boolean alignRight) {
        this.alignRight = alignRight;
    }


    private TextView createLabelView(T item, int position) {

        LabelViewBuilder labelViewBuilder = new LabelViewBuilder(context);
        // The mapper's subtitle, image URL and link are used as the text, background and stroke
        // colors; the label text itself is set later in layoutLabels.
        labelViewBuilder.setTextColor(toSubtitle(item))
                .setBackgroundColor(toImageUrl(item))
                .setStrokeColor(toLink(item))
                .setCornerRadius(strokeRadius)
                .setTextSize(textSize);

        TextView labelView = labelViewBuilder.build();
        labelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the item's index in the list passed to the last setData.
                if (onItemClickListener != null)
                    onItemClickListener.onResult(toTitle(item), position);
            }
        });
        return labelView;
    }


    public void setSize(int textSize) {
        this.textSize = textSize;
    }

    public void setStrokeRadius(int strokeRadius) {
        this.strokeRadius = strokeRadius;
    }


    /**
     * Overloads View.setOnClickListener by parameter type, so it does not set a click listener on
     * this view itself.
     */
    public void setOnClickListener(ResultCallback onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
