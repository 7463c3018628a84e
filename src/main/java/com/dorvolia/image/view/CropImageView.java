/*
 * Shows an image fitted and centred, then draws a dimmed mask and a white border around a centred
 * frame shaped by the output aspect. getCropBitmap maps that frame back into bitmap pixels and
 * scales the area to the requested size. The frame is recomputed when the aspect is set and
 * whenever the view's size changes.
 */
package com.dorvolia.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 裁剪控件：图片居中显示，中间的取景框内即为裁剪结果
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE
    }

    public Paint maskPaint;
    public Paint borderPaint;
    public RectF focusRect = new RectF();
    public int aspectX = 1;
    public int aspectY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        maskPaint = new Paint();
        maskPaint.setColor(0x99000000);
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    /**
     * 取景框宽高比，通常为输出宽高
     */
    public void setFocusAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
        // If this is called before layout, the size is 0 and the frame empty; onSizeChanged later
        // recomputes it with this aspect.
        updateFocusRect(getWidth(), getHeight());
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFocusRect(w, h);
    }

    public final void updateFocusRect(int w, int h) {
        // The frame takes 80% of the view on its limiting side, centred.
        float maxW = w * 0.8f;
        float maxH = h * 0.8f;
        float fw = maxW;
        float fh = fw * aspectY / aspectX;
        if (fh > maxH) {
            fh = maxH;
            fw = fh * aspectX / aspectY;
        }
        focusRect.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four bands cover the area outside the frame without overlap: full width above and below,
        // then left and right between its top and bottom.
        canvas.drawRect(0, 0, getWidth(), focusRect.top, maskPaint);
        canvas.drawRect(0, focusRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, focusRect.top, focusRect.left, focusRect.bottom, maskPaint);
        canvas.drawRect(focusRect.right, focusRect.top, getWidth(), focusRect.bottom, maskPaint);
        canvas.drawRect(focusRect, borderPaint);
    }

    /**
     * 取景框下的图片区域，缩放为 outX×outY；没有图片时返回 null
     */
    public Bitmap getCropBitmap(int outX, int outY) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Rect area = new Rect(0, 0, source.getWidth(), source.getHeight());
        if (!focusRect.isEmpty()) {
            Matrix inverse = new Matrix();
            // The inverse image matrix takes view coordinates, less padding, back to bitmap
            // pixels.
            getImageMatrix().invert(inverse);
            RectF mapped = new RectF(focusRect);
            mapped.offset(-getPaddingLeft(), -getPaddingTop());
            inverse.mapRect(mapped);
            Rect rounded = new Rect();
            mapped.round(rounded);
            // A 2000×1500 bitmap in a 1000×1600 view is scaled by 0.5 and shifted down 425. The
            // frame 100,400–900,1200 therefore maps to 200,-50–1800,1550 and is clipped to
            // 200,0–1800,1500. An empty overlap keeps the whole bitmap.
            if (rounded.intersect(area) && rounded.width() > 0 && rounded.height() > 0) {
                area = rounded;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
        return Bitmap.createScaledBitmap(cropped, outX, outY, true);
    }
}
