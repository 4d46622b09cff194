// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with a date picker (when year, month or day is shown), a 24-hour time picker (when
 * hour or minute is shown) and a seconds picker (when seconds are shown). Confirming reports the
 * picked time, kept within the range, to the listener.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = date;
    }

    private boolean shows(int field) {
        return type[field];
    }

    /**
     * Uses the platform DatePicker, TimePicker and NumberPicker in an AlertDialog, where
     * Android-PickerView draws its own wheels; hidden fields are left out of the layout, but the
     * date picker is still read.
     */
    @SuppressWarnings("deprecation")
    public void show() {
        final Calendar initial = Calendar.getInstance();
        if (date != null) {
            initial.setTimeInMillis(date.getTimeInMillis());
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (shows(0) || shows(1) || shows(2)) {
            layout.addView(datePicker);
        }

        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
        if (shows(3) || shows(4)) {
            layout.addView(timePicker);
        }

        final NumberPicker secondPicker = new NumberPicker(context);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setValue(initial.get(Calendar.SECOND));
        if (shows(5)) {
            layout.addView(secondPicker);
        }

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        // Hidden hour, minute and second become 0 here, whereas the library's
                        // hidden wheels keep the initial time's values.
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                shows(3) ? timePicker.getCurrentHour() : 0,
                                shows(4) ? timePicker.getCurrentMinute() : 0,
                                shows(5) ? secondPicker.getValue() : 0);
                        if (startDate != null && picked.before(startDate)) {
                            picked.setTimeInMillis(startDate.getTimeInMillis());
                        }
                        if (endDate != null && picked.after(endDate)) {
                            picked.setTimeInMillis(endDate.getTimeInMillis());
                        }
                        if (listener != null) {
                            listener.onTimeSelect(picked.getTime(), null);
                        }
                    }
                })
                .show();
    }
}
