/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables so that their bitmap parts are
 * drawn as horizontally repeating tiles with rounded corners. loadAttributes reads the two
 * drawables from the widget's attributes and feeds them through tileAnimation and tileDrawable.
 * tileDrawable walks wrapped and layered drawables recursively and turns each BitmapDrawable into
 * a ShapeDrawable with a repeating BitmapShader. Layers with the progress or secondary-progress id
 * are also wrapped in a ClipDrawable, so their visible width follows the drawable level. The first
 * bitmap converted is kept in tileBitmap and returned by getTileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressDrawableHelper {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    public ProgressDrawableHelper(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }

    public final Shape createTileShape() {
        // Eight radii give an x/y pair for each of the four corners, all 5; passing null for the
        // inset and inner radii means no inner cut-out.
        float[] outerR = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
        return new RoundRectShape(outerR, null, null);
    }

    public Bitmap getTileBitmap() {
        return this.tileBitmap;
    }

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        // The typed array must be recycled after both reads, as it is at the end of this method.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attrs, ATTRS, defStyle, 0);
        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            this.progressBar.setIndeterminateDrawable(tileAnimation(indeterminateDrawable));
        }
        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            // false means the top-level progress drawable is not clipped as a whole; clipping is
            // decided per layer inside tileDrawable.
            this.progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }
        a.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean skipColors) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable delegateDrawable = (WrappedDrawable) drawable;
            Drawable wrappedDrawable = delegateDrawable.getWrappedDrawable();
            if (wrappedDrawable != null) {
                // The wrapper is kept and its inner drawable is replaced in place, so this branch
                // returns the original wrapper object.
                delegateDrawable.setWrappedDrawable(tileDrawable(wrappedDrawable, skipColors));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numLayers = layerDrawable.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[numLayers];
            for (int i = 0; i < numLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only progress and secondary-progress layers are clipped, so a background layer
                // keeps its full width.
                outDrawables[i] = tileDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable newLayerDrawable = new LayerDrawable(outDrawables);
            // Ids are copied so that the ProgressBar can still find its progress layers by id in
            // the new LayerDrawable.
            for (int i2 = 0; i2 < numLayers; i2++) {
                newLayerDrawable.setId(i2, layerDrawable.getId(i2));
            }
            return newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap tileBitmap2 = bitmapDrawable.getBitmap();
            // Only the first bitmap converted is recorded; later bitmaps do not replace it.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap2;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(createTileShape());
            // REPEAT across and CLAMP down means the image tiles along the bar while its edge row
            // is stretched vertically.
            shapeDrawable.getPaint().setShader(new BitmapShader(tileBitmap2, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // The original color filter is carried over so tinting still applies to the tiled
            // shape.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Gravity 3 (left) with orientation 1 (horizontal) reveals the tile from the left in
            // proportion to the level, out of 10000.
            return skipColors ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        return drawable;
    }

    public final Drawable tileAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable background = (AnimationDrawable) drawable;
            int numFrames = background.getNumberOfFrames();
            AnimationDrawable newBg = new AnimationDrawable();
            newBg.setOneShot(background.isOneShot());
            for (int i = 0; i < numFrames; i++) {
                // Every frame is tiled with clipping turned on, so a bitmap frame becomes a
                // ClipDrawable.
                Drawable frame = tileDrawable(background.getFrame(i), true);
                // Level 10000 is the full range, so a clipped frame still shows its whole width.
                frame.setLevel(10000);
                newBg.addFrame(frame, background.getDuration(i));
            }
            // The new animation's level is also set to the maximum so that it draws in full.
            newBg.setLevel(10000);
            drawable = newBg;
        }
        return drawable;
    }
}
