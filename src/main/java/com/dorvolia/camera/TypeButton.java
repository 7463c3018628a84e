/*
 * Draws one of two round button faces chosen by type, each a filled disc plus a mark: 1 adds a
 * black U-shaped stroke whose upper end carries a filled triangle, and 2 adds a closed tick-shaped
 * outline. All geometry, the Paint and the Path are public fields set from outside and read on
 * every draw. Paint and path are used without a null check, so both must be assigned before the
 * first onDraw.
 */
package com.dorvolia.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class TypeButton extends View {
    /**
     * Selects the face onDraw paints; any value other than 1 or 2 draws nothing beyond the base
     * View.
     */
    public int type;
    public int size;
    public float centerX;
    public float centerY;
    public float radius;
    public Paint paint;
    public Path path;
    public float strokeWidth;
    /**
     * Every type 1 point is an offset of markSize from the center; with 20, the bottom stroke runs
     * at centerY + 20 from centerX - 2.86 to centerX + 20.
     */
    public float markSize;
    public RectF bounds;

    public TypeButton(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == 1) {
            paint.setAntiAlias(true);
            paint.setColor(0xeedcdcdc);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            path.reset();
            path.moveTo(centerX - markSize / 7, centerY + markSize);
            path.lineTo(centerX + markSize, centerY + markSize);
            // The arc starts at 90 degrees, the bottom of bounds, and sweeps -180 to its top. If
            // that start is not the current point, arcTo first joins them with a straight line.
            path.arcTo(bounds, 90, -180);
            path.lineTo(centerX - markSize, centerY - markSize);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Two vertices sit at x = centerX - markSize and the tip at centerX - 1.6 * markSize,
            // so the triangle points left from the upper stroke's end.
            path.moveTo(centerX - markSize, (float) (centerY - markSize * 1.5));
            path.lineTo(centerX - markSize, (float) (centerY - markSize / 2.3));
            path.lineTo((float) (centerX - markSize * 1.6), centerY - markSize);
            path.close();
            canvas.drawPath(path, paint);
        }

        if (type == 2) {
            paint.setAntiAlias(true);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xff00cc00);
            paint.setStrokeWidth(strokeWidth);
            path.reset();
            // Type 2 scales its mark from size, not markSize; with size 120 the first point is 20
            // left of center.
            path.moveTo(centerX - size / 6f, centerY);
            path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);
            path.lineTo(centerX + size / 4f, centerY - size / 8.5f);
            path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both measure specs are ignored, so layout params cannot make this view anything but a
        // size by size square.
        setMeasuredDimension(size, size);
    }

}
