/*
 * An image view the user can pinch to zoom. The scale gesture multiplies a running scale, keeps it
 * between 1 and 4, and applies it to the view's scaleX and scaleY. Touches that belong to a pinch
 * are consumed; other touches reach the image view as usual.
 */
package com.dorvolia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放的图片控件
 */
public class ZoomView extends AppCompatImageView {

    public float scale = 1f;
    public ScaleGestureDetector scaleDetector;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Between the original size and four times it.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 4f));
                // This scales the whole view around its pivot, not the image inside it. For
                // example, a scale of 3.5 with a factor of 1.5 gives 5.25, which is clamped to 4.
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so that it can track both fingers.
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress()) {
            // While a pinch is in progress the event is consumed, so taps and clicks do not fire
            // mid-gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
