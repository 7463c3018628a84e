/*
 * Draws a ring that fills clockwise from the top over CaptureActivity.MAX_DURATION seconds. Styled
 * attributes set the radius, stroke width and ring colour. Two round-capped stroke paints draw the
 * filled arc in ringColor and the remainder in the white_alpha_50 colour. setIsStart(true) starts
 * the animation. Each onDraw adds the milliseconds since the previous frame, times
 * sweepPerMillisecond, to currentAngle and invalidates again until the ring reaches 360. The angle
 * then resets to 0.
 */
package com.dorvolia.image.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.dorvolia.image.R;

/**
 * 集中提示进度view
 * 范围在0-360
 * 根据指定录制时间
 */
public class CircleProgressView extends View {
    public float radius;

    public float strokeWidth;
    public int ringColor;

    public Paint progressPaint;
    public Paint backgroundPaint;
    public WindowManager windowManager;
    public Context context;

    /**
     * Milliseconds, not degrees: 15 × 1000 = 15000 with the default MAX_DURATION. It is read once,
     * when the view is constructed.
     */
    public float totalSweep = CaptureActivity.MAX_DURATION * 1000;//总时长 毫秒
    /**
     * Set in initAttributes; for example, 360 / 15000 = 0.024 degrees per millisecond.
     */
    public float sweepPerMillisecond = 0;//毫秒增量sweep
    public float currentAngle = 0f;//当前绘制sweep角度
    public long startTime = -1;//当前时间
    public boolean isStart = false;
    public int duration = 1000;


    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
        initPaints();
    }

    public final void drawProgress(Canvas canvas, float sweep) {
        // Nothing is drawn at 0 or above 360, so the idle ring, with currentAngle at 0, is not
        // drawn at all.
        if (sweep > 0 && sweep <= 360) {
            RectF oval = new RectF(getWidth() / 2 - radius, getHeight() / 2 - radius, getWidth() / 2 + radius,
                    getHeight() / 2 + radius);
            // The background arc starts where the progress ends and covers the remaining 360 -
            // sweep degrees. An angle of -90 places the start at the top.
            canvas.drawArc(oval, -90 +sweep,360f - sweep, false, backgroundPaint);
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);

        // Defaults when the attributes are absent: radius 80 and stroke 10 in pixels, and an
        // opaque red ring.
        radius = a.getDimension(R.styleable.CircleProgressbar_cp_radius, 80);
        strokeWidth = a.getDimension(R.styleable.CircleProgressbar_strokeWidth, 10);
        ringColor = a.getColor(R.styleable.CircleProgressbar_ringColor, 0xFFFF0000);
        a.recycle();
        // Relies on totalSweep's field initializer having already run.
        sweepPerMillisecond = 360f / (totalSweep * 1f);



    }

    public final void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(ringColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(getResources().getColor(R.color.white_alpha_50));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isStart) {
            drawProgress(canvas, currentAngle);
            return;
        }

        // The first frame after a start only records the time, so the first increment measures the
        // gap between two frames.
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
            drawProgress(canvas, currentAngle);
            invalidate();
            return;
        }

        long currentTime = System.currentTimeMillis();
        long duration = currentTime - startTime;
        // startTime is reset every frame, so each step adds only the time since the previous
        // frame. For example, a 16 ms gap adds 16 × 0.024 = 0.384 degrees.
        currentAngle += sweepPerMillisecond * duration * 1f;
        if (currentAngle > 360) {
            currentAngle = 360;
        }
        drawProgress(canvas, currentAngle);
        // isStart is always true at this point, so the reset branch runs only once the ring is
        // full. That frame still shows the full ring.
        if (currentAngle < 360f && isStart) {
            startTime = System.currentTimeMillis();
            invalidate();
        } else {
            currentAngle = 0f;
            startTime = -1;
            isStart = false;
        }
    }

    public void setIsStart(boolean isStart) {
        // Repeated calls with the same value are ignored. Stopping only clears the flag, so the
        // ring freezes at its current angle, and a later start continues from there.
        if (isStart == this.isStart) {
            return;
        }
        this.isStart = isStart;
        if (isStart) {
            startTime = -1;
            invalidate();
        }
    }

}
