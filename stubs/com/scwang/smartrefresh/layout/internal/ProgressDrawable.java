// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.internal.ProgressDrawable):
// a ring of twelve bars fading round the circle, the spinner of the classic header.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ProgressDrawable extends PaintDrawable {

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f;
        int alpha = mPaint.getAlpha();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(r / 6f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.save();
        canvas.translate(b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 12; i++) {
            mPaint.setAlpha(alpha * (i + 5) / 16);
            canvas.drawLine(0, -r / 2f, 0, -r + r / 6f, mPaint);
            canvas.rotate(30);
        }
        canvas.restore();
        mPaint.setAlpha(alpha);
    }
}
