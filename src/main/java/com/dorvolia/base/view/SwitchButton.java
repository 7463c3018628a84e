/*
 * Draws a toggle switch: a grey track, a blue fill from the left edge up to the thumb, and a white
 * circular thumb. onMeasure derives all geometry from the measured size and sets the thumb to the
 * rest position of switchedOn. toggle() starts a ToggleTimer that moves thumbX by step on each
 * tick and clamps it at both ends. Its onFinish commits switchedOn, snaps the thumb and notifies
 * the listener. setSwitch changes the state at once, with no animation and no listener call.
 */
package com.dorvolia.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.dorvolia.base.R;

import unnamed.AppUtils2;

/**
 * Toggle 开关按钮
 */
public class SwitchButton extends View {

    public Paint offPaint, onPaint, thumbPaint;
    public RectF trackRect, thumbRect;
    /**
     * The default of 12 is replaced in the constructor by 24dp converted to pixels.
     */
    public float cornerRadius = 12f;

    public float thumbCenterY;
    public float midX;

    /**
     * Horizontal centre of the thumb in pixels; it is the only value that animates.
     */
    public float thumbX;
    public float step;
    public float thumbRadius;

    public ToggleTimer animator;

    /**
     * Changes only in onFinish or setSwitch, so while an animation runs it still holds the old
     * state.
     */
    private boolean switchedOn;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        offPaint = new Paint();
        offPaint.setColor(getResources().getColor(R.color.color_9C9C9C));
        offPaint.setAntiAlias(true);

        onPaint = new Paint();
        onPaint.setColor(getResources().getColor(R.color.color_0470DC));
        onPaint.setAntiAlias(true);
        onPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(getResources().getColor(android.R.color.white));

        trackRect = new RectF();
        thumbRect = new RectF();

        // 100 ms at 10 ms ticks gives roughly ten ticks, which at a tenth of the width each is
        // enough to cross the track; onFinish snaps the thumb to the end either way.
        animator = new ToggleTimer(100, 10);
        cornerRadius = AppUtils2.dpToPx(context, 24f);
    }

    public interface OnToggleSwitchListener {
        void onToggle(View view, boolean checkState);
    }

    public OnToggleSwitchListener listener;

    public class ToggleTimer extends CountDownTimer {

        public ToggleTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Target direction of the running animation: true moves right, toward the on position.
         */
        public boolean checked;

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: width 100 and height 40 give thumbRadius 19 and step 10, so moving right
            // runs 20, 30, …, 80 and stops at 100 − 19 − 1 = 80.
            if (checked) {
                thumbX += step;
                if (thumbX > trackRect.right - thumbRadius - 1) {
                    thumbX = trackRect.right - thumbRadius - 1;
                }
            } else {
                thumbX -= step;
                if (thumbX < thumbRadius + 1) {
                    thumbX = thumbRadius + 1;
                }
            }
            invalidate();
        }

        @Override
        public void onFinish() {
            // 通知
            switchedOn = checked;
            if (checked) {
                thumbX = trackRect.right - thumbRadius - 1;
            } else {
                thumbX = thumbRadius + 1;
            }
            invalidate();
            if (listener != null) {
                listener.onToggle(SwitchButton.this, checked);
            }
        }
    }


    public void toggle() {
        // The timer is cancelled first, and the direction comes from where the thumb is now rather
        // than from switchedOn, so a second tap mid-animation reverses from the current position.
        animator.cancel();
        if (isOnRight()) {
            animator.setChecked(false);
        } else {
            animator.setChecked(true);
        }
        animator.start();
    }

    public boolean isOnRight() {
        // A thumb exactly at midX counts as left, so toggle then moves it right.
        return (thumbX > midX);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw off track
        thumbRect.right = thumbX + thumbRadius + 1;

        // Within 2 px of the left rest position (thumbRadius + 1), the fill is transparent so the
        // off state shows only the grey track.
        if (thumbX <= thumbRadius + 3) {
            onPaint.setColor(getResources().getColor(android.R.color.transparent));
        } else {
            onPaint.setColor(getResources().getColor(R.color.color_0470DC));
        }
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, offPaint);

        // draw on track
        canvas.drawRoundRect(thumbRect, cornerRadius, cornerRadius, onPaint);

        // draw thumb
        canvas.drawCircle(thumbX, thumbCenterY, thumbRadius, thumbPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        float widthF = width;
        float heightF = height;

        // The radius is one pixel under half the height, which leaves a 1 px gap at the rest
        // positions; a height of 40 gives radius 19 and centre y 20.
        thumbRadius = heightF / 2 - 1;
        thumbCenterY = heightF / 2;
        // Every measure pass puts the thumb back at the rest position of the current state.
        thumbX = switchedOn ? widthF - thumbRadius - 1 : thumbRadius + 1;

        trackRect.left = 0;
        trackRect.top = 0;
        trackRect.right = widthF;
        trackRect.bottom = heightF;

        thumbRect.left = 0;
        thumbRect.top = 0;
        thumbRect.bottom = heightF;
        midX = widthF / 2;
        step = widthF / 10;

        // The spec sizes are used as they are, so under an AT_MOST spec the view takes the full
        // available size.
        setMeasuredDimension(width, height);
    }

    public void setOnToggleSwitchListener(OnToggleSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped without calling super, so none is registered.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
    }

    /**
     * A running animation is not cancelled here, so its onFinish later replaces switchedOn and
     * thumbX with its own target. If this is called before the first measure, the thumb position
     * is computed from zero geometry until onMeasure resets it from switchedOn.
     */
    public void setSwitch(boolean check) {
        switchedOn = check;
        if (check) {
            thumbX = trackRect.right - thumbRadius - 1;
        } else {
            thumbX = thumbRadius + 1;
        }
        invalidate();
    }
}
