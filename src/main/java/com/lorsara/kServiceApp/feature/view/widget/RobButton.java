/*
 * Countdown button built from a layout holding one Button. startCountDown rewrites the button text
 * on each tick as the prefix plus HH:MM:SS. When the timer ends, it shows the finish string and
 * disables the button. The counting flag links the timer to setButtonEnabled, which honours enable
 * requests only after a countdown has started.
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

import util.StringUtils;

import java.text.SimpleDateFormat;

public class RobButton extends LinearLayout{
    private SimpleDateFormat dateFormat;
    private String prefix;
    private CountDownTimer timer;
    /**
     * Set by startCountDown and cleared only in onFinish. cancelCountDown leaves it true.
     */
    private boolean counting;
    Button button;

    public RobButton(Context context) {
        super(context);
        initView(context);
    }

    public RobButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RobButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rob_button,this);
        button = (Button) findViewById(R.id.btn_rob);
    }

    public void setButtonEnabled(boolean enabled){
        if(null != button) {
            if (enabled) {
                if (!counting) {//不在倒计时中时,忽略启用请求
                    return;
                }
            }
            button.setEnabled(enabled);
        }
    }

    public void setButtonText(String text){
        if(null != button) {
            button.setText(text);
        }
    }

    public void setTag(String tempTag){
        prefix = tempTag;
    }

    public void startCountDown(long total, long interval) {
        // Cancelling any earlier timer keeps two timers from writing the text at once.
        if(null != timer) {
            timer.cancel();
        }
        counting = true;
        timer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms gives hours 1, minutes 125,000/60,000 = 2 and seconds
                // 5,000/1000 = 5, shown as 01:02:05. Hours above 99 print with more digits.
                long hours = millisUntilFinished / (60 * 60 * 1000);
                long minutes = (millisUntilFinished - hours * 60 * 60 * 1000) / (60 * 1000);
                long second = (millisUntilFinished - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
                // A null or empty prefix becomes an empty string, so the word null is never
                // prepended.
                prefix = StringUtils.isEmpty(prefix) ? "" : prefix;
                button.setText(prefix + (hours<10?"0"+hours:hours) + ":" + (minutes<10?"0"+minutes:minutes) +":"+ (second<10?"0"+second:second));
            }
            @Override
            public void onFinish() {
                // Cleared before the disable call. Disabling passes the guard in any case, but
                // later enable requests are now ignored.
                counting = false;
                setButtonText(getContext().getString(R.string.rob_finish));
                setButtonEnabled(false);
            }
        };
        timer.start();
    }

    public Button getButton(){
        return button;
    }
    public void cancelCountDown(){
        if(null != timer) {
            timer.cancel();
        }
    }
}
