/*
 * Gives a MaterialCardView a separate radius for each of its four corners, read from XML
 * attributes. The card's own uniform radius is set to zero. Each draw pass then clips the canvas
 * to a rounded-rectangle path built from the four public radius fields before the card draws
 * itself, so a changed field shows on the next redraw.
 */
package com.dorvolia.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.dorvolia.base.R;

public class RadiusCardView extends MaterialCardView {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zeroes the card's uniform corner radius so that only the per-corner clip in onDraw
        // shapes the corners.
        setRadius(0);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        // getDimension returns pixels, and a missing attribute defaults to 0, which gives a square
        // corner.
        topLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0);
        topRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0);
        typedArray.recycle();
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        // The drawing rect is in the view's own coordinates and includes its scroll offset, so the
        // clip follows the visible content.
        RectF rectF = new RectF(rect);
        return rectF;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRectF();
        // addRoundRect takes eight values as x/y pairs, going clockwise from top-left, and each
        // corner repeats its value so it is a circular arc; with topLeft 16 and the rest 0, only
        // the top-left corner is rounded.
        float[] radius = {
                topLeftRadius, topLeftRadius,              //左上角
                topRightRadius, topRightRadius,            //右上角
                bottomRightRadius, bottomRightRadius,      //右下角
                bottomLeftRadius, bottomLeftRadius         //左下角
        };
        path.addRoundRect(rectF, radius, Path.Direction.CW);//绘制圆角矩形的路径
        // The clip has to be set before super.onDraw so that everything the card paints stays
        // inside the rounded path.
        canvas.clipPath(path, Region.Op.INTERSECT); //裁剪画布
        super.onDraw(canvas);
    }
}
