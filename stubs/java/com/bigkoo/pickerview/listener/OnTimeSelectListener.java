// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * Called with the confirmed time. v is the view the picker was shown for; show() takes none,
     * so it is null.
     */
    void onTimeSelect(Date date, View v);
}
