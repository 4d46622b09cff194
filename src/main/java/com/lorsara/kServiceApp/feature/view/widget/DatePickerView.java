/*
 * Day picker that shows a date in yyyy-MM-dd form, starting at today. The left and right areas
 * step the date one day back or forward through shiftDate, which updates the text and notifies the
 * listener. The right area is hidden whenever the selected date equals today, so the date cannot
 * move past today.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePickerView extends RelativeLayout implements View.OnClickListener {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 自身容器
     */
    private RelativeLayout datePickerLayout;
    /**
     * 左容器
     */
    private FrameLayout leftContainer;
    /**
     * 左边图标
     */
    private ImageView leftIcon;
    /**
     * 中间文字
     */
    private TextView dateText;
    /**
     * 右容器
     */
    private FrameLayout rightContainer;
    /**
     * 右边图标
     */
    private ImageView rightIcon;

    /**
     * Computed once at construction and not updated later, so it stays the same even while the
     * view stays on screen past midnight.
     */
    private String todayDate;
    private String selectedDate;

    private OnDateChangedListener callback;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this, true);
        this.datePickerLayout = (RelativeLayout) root.findViewById(R.id.rl_date_picker);
        this.leftContainer = (FrameLayout) root.findViewById(R.id.fl_left);
        this.leftIcon = (ImageView) root.findViewById(R.id.iv_left);
        this.dateText = (TextView) root.findViewById(R.id.tv_date);
        this.rightContainer = (FrameLayout) root.findViewById(R.id.fl_right);
        this.rightIcon = (ImageView) root.findViewById(R.id.iv_right);

        // INVISIBLE keeps the view's space in the layout while hiding it, because the initial date
        // is today.
        this.rightContainer.setVisibility(INVISIBLE);

        this.leftContainer.setOnClickListener(this);
        this.rightContainer.setOnClickListener(this);

        todayDate = formatCurrentDate(DATE_PATTERN);
        selectedDate = todayDate;
        // The listener is not called for this initial date, only after a click.
        dateText.setText(selectedDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                shiftDate(-1);
                break;
            case R.id.fl_right:
                shiftDate(1);
                break;
        }
    }

    /**
     * Moves the date by the given days and then sets the right area's visibility from a text
     * comparison with todayDate; the listener is called last, after the text is shown.
     */
    private void shiftDate(int days) {
        selectedDate = addDays(selectedDate, days, DATE_PATTERN);
        if (todayDate.equalsIgnoreCase(selectedDate)) {
            rightContainer.setVisibility(INVISIBLE);
        } else {
            rightContainer.setVisibility(VISIBLE);
        }
        dateText.setText(selectedDate);

        if (callback != null) {
            callback.onDateChanged(selectedDate);
        }
    }

    /**
     * Formats with Locale.ENGLISH, as addDays does.
     */
    public static String formatCurrentDate(String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);

        long tick = System.currentTimeMillis();
        Date date = new Date(tick);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns null for empty or unparseable input. Parse and format use the same pattern and
     * locale, so formatting gives the parsed text back. GregorianCalendar.add carries into the
     * month and year, so adding -1 to the first of a month gives the last day of the month before.
     */
    private String addDays(String dataString, int days, String dateFormat) {
        if (TextUtils.isEmpty(dataString)) return null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Date dataTime = null;
        try {
            dataTime = simpleDateFormat.parse(dataString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dataTime == null) return null;

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(dataTime);
        gc.add(Calendar.DAY_OF_MONTH, days);
        return simpleDateFormat.format(gc.getTime());
    }

    public void setCallback(OnDateChangedListener callback) {
        this.callback = callback;
    }

    /**
     * Gets the new date as the same yyyy-MM-dd text that is shown.
     */
    public interface OnDateChangedListener {
        void onDateChanged(String selectedDate);
    }
}
