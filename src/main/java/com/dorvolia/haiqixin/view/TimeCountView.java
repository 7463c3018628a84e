/*
 * Text view that runs a 60-second countdown on itself. start replaces any running timer. Each
 * one-second tick disables clicks and shows the remaining seconds through the retry_time_format
 * string. Finishing restores the get_sms text and re-enables clicks. Only one timer is held at a
 * time, in timeCount.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvolia.haiqixin.R;

public class TimeCountView extends AppCompatTextView {

    private Context mContext;
    public TimeCountView(Context context) {
        this(context, null);
    }

    public TimeCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Countdown length in milliseconds, 60 seconds.
     */
    private static final int TIME = 60*1000;
    private TimeCount timeCount;

    /**
     * A cancelled timer does not call onFinish, so the text and clickable state stay as the last
     * tick set them.
     */
    public void cancel() {
        if(timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    public void start() {
        // Cancelling first means repeated calls to start never leave two timers writing to the
        // view.
        cancel();
        timeCount = new TimeCount(TIME, this);
        timeCount.start();
    }

    public class TimeCount extends CountDownTimer {

        private TextView button;
        /**
         * Tick interval in milliseconds, so onTick runs about once per second.
         */
        private static final int TIME_TASCK = 1000;

        /**
         *
         * @param millisInFuture 单位 毫秒
         * @param button 显示不可点击的文本
         */
        public TimeCount(long millisInFuture, TextView button) {
            super(millisInFuture, TIME_TASCK);
            this.button = button;
        }

        @Override
        public void onFinish() {
            button.setText(mContext.getString(R.string.get_sms));
            button.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setClickable(false);
            // Integer division drops the fraction, so 59,400 ms left shows 59 and 999 ms would
            // show 0.
            button.setText(String.format(mContext.getString(R.string.retry_time_format), millisUntilFinished / 1000));//设置倒计时时间
        }
    }
}
