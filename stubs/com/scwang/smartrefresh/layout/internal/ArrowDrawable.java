// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.internal.ArrowDrawable): a
// downward arrow filling its bounds.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * The stem is two-sevenths of the width and reaches 60% of the height; the head spans the full
 * width.
 */
public class ArrowDrawable extends PaintDrawable {

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), stem = w / 7f;
        Path path = new Path();
        path.moveTo(b.left + w / 2f - stem, b.top);
        path.lineTo(b.left + w / 2f + stem, b.top);
        path.lineTo(b.left + w / 2f + stem, b.top + h * 0.6f);
        path.lineTo(b.right, b.top + h * 0.6f);
        path.lineTo(b.left + w / 2f, b.bottom);
        path.lineTo(b.left, b.top + h * 0.6f);
        path.lineTo(b.left + w / 2f - stem, b.top + h * 0.6f);
        path.close();
        canvas.drawPath(path, mPaint);
    }
}
