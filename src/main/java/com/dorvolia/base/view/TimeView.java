/*
 * A text view that shows the time since base as minutes and seconds. While timing runs, it redraws
 * about once a second and tells the tick listener each time. base defaults to the time the view
 * was created. All times use SystemClock.elapsedRealtime, so changes to the wall clock do not
 * affect the count.
 */
package com.dorvolia.base.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 录音计时控件：从 base 起每秒显示一次 mm:ss 并回调
 */
public class TimeView extends AppCompatTextView {

    /**
     * Start time in elapsedRealtime milliseconds. It can be moved with setBase.
     */
    public long base;
    public boolean running;
    public OnChronometerTickListener tickListener;

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                updateText();
                // Reposts itself while running. stopTiming clears running and removes the pending
                // post, and either one ends the loop.
                postDelayed(this, 1000);
            }
        }
    };

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        base = SystemClock.elapsedRealtime();
        updateText();
    }

    public interface OnChronometerTickListener {
        void onChronometerTick(TimeView view);
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        this.tickListener = listener;
    }

    public void setBase(long base) {
        this.base = base;
        updateText();
    }

    /**
     * 已计时的毫秒数
     */
    public long getCountDown() {
        return SystemClock.elapsedRealtime() - base;
    }

    public void startTiming() {
        running = true;
        // Removing first means repeated calls do not stack up extra ticks.
        removeCallbacks(tickRunnable);
        post(tickRunnable);
    }

    public void stopTiming() {
        running = false;
        removeCallbacks(tickRunnable);
    }

    public final void updateText() {
        // For example, 125000 ms gives 125 s, shown as "02:05". Minutes do not wrap at an hour:
        // 3725 s shows as "62:05".
        long seconds = getCountDown() / 1000;
        setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        // Called from the constructor and setBase as well. The running check keeps those calls
        // from firing a tick when timing is off.
        if (running && tickListener != null) {
            tickListener.onChronometerTick(this);
        }
    }
}
