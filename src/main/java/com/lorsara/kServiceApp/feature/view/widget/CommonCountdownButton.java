/*
 * Button for a verification-code countdown. startCountdown disables the inner button and shows the
 * remaining seconds on each tick, then restores the label and enables the button when the timer
 * finishes. The counting flag, shared by the timer and setButtonEnabled, stops callers from
 * re-enabling the button while a countdown runs.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorsara.kServiceApp.R;

import java.text.SimpleDateFormat;

public class CommonCountdownButton extends LinearLayout {

    /**
     * May be null if the inflated layout has no view with this id, which is why the setters check
     * it.
     */
    Button button;

    private CountDownTimer countDownTimer;
    private SimpleDateFormat timeFormat;
    private boolean counting;


    public CommonCountdownButton(Context context) {
        super(context);
        initView(context);
    }

    public CommonCountdownButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public CommonCountdownButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_countdown_button, this);
        button = (Button) findViewById(R.id.button);
    }


    public void setButtonEnabled(boolean enabled) {
        if (button != null) {
            // Requests to enable are ignored while counting; disabling always goes through.
            if (enabled && this.counting) return;
            button.setEnabled(enabled);
        }
    }


    public void setButtonText(String txt) {
        if (button != null)
            button.setText(txt);
    }

    public void startCountdown(long millisInFuture, long countDownInterval) {
        // Cancels any earlier timer, so only one countdown drives the button at a time.
        if (countDownTimer != null)
            this.countDownTimer.cancel();

        this.counting = true;

        this.countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                // Created once on the first tick and reused for later ticks.
                if (timeFormat == null)
                    timeFormat = new SimpleDateFormat("ss");

                // Formats the remaining milliseconds as a time and keeps only the seconds field,
                // e.g. 45 300 ms gives "45" and 75 000 ms gives "15"; a value of "00" is shown as
                // "59".
                String second = timeFormat.format(l);
                String _s = "00".equals(second) ? "59" : second;
                setButtonEnabled(false);
                setButtonText(_s + " s");
            }

            @Override
            public void onFinish() {
                // counting is cleared before setButtonEnabled(true) runs, otherwise that call
                // would be ignored.
                counting = false;
                setButtonText(getContext().getString(R.string.get_verification_code));
                setButtonEnabled(true);
            }
        };

        this.countDownTimer.start();
    }

    public Button getButton() {
        return this.button;
    }


    /**
     * Stops the timer and clears counting but leaves the text and enabled state as they are, so a
     * caller has to restore them.
     */
    public void cancelCountdown() {
        if (this.countDownTimer != null)
            this.countDownTimer.cancel();
        this.counting = false;
    }


}
