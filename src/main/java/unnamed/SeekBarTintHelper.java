/*
 * Adds tick-mark support to a SeekBar. The tick-mark drawable is kept in thumbDrawable despite
 * that field's name. loadAttributes reads the AppCompatSeekBar attributes, sets the thumb,
 * installs the tick mark through setTickMark and then applies any tick tint. setTickMark swaps the
 * drawable, moving its callback, layout direction and state to match the SeekBar. drawTickMarks
 * paints one mark per step onto a given Canvas, while refreshThumbState and
 * jumpThumbToCurrentState forward drawable-state changes to the stored drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class SeekBarTintHelper extends ProgressDrawableHelper {
    public final SeekBar seekBar;
    public Drawable thumbDrawable;

    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * Both flags record whether the matching attribute was present, so applyTickMarkTint leaves
     * the drawable untinted when neither was given.
     */
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        super.loadAttributes(attributeSet, defStyleAttr);
        Context context = seekBar.getContext();
        int[] styleables = R.styleable.AppCompatSeekBar;
        TintTypedArray obtainHighlightStyledAttributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, styleables, defStyleAttr, 0);
        // Records the resolved attributes for view attribute inspection.
        ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), styleables, attributeSet, obtainHighlightStyledAttributes.getWrappedTypeArray(), defStyleAttr, 0);
        // The thumb is replaced only when the attribute resolves to a drawable.
        Drawable androidThumb = obtainHighlightStyledAttributes.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (androidThumb != null) {
            seekBar.setThumb(androidThumb);
        }
        // While loading, the tint flags are still unset, so the tint step inside setTickMark does
        // nothing. The call to applyTickMarkTint after the attributes are read is what tints the
        // mark.
        setTickMark(obtainHighlightStyledAttributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        int i = R.styleable.AppCompatSeekBar_tickMarkTintMode;
        if (obtainHighlightStyledAttributes.hasValue(i)) {
            // The previous mode is passed as the default, so an unrecognized value keeps the mode
            // unchanged.
            tickMarkTintMode = DrawableUtils.parseTintMode(obtainHighlightStyledAttributes.getInt(i, -1), tickMarkTintMode);
            hasTickMarkTintMode = true;
        }
        int i2 = R.styleable.AppCompatSeekBar_tickMarkTint;
        if (obtainHighlightStyledAttributes.hasValue(i2)) {
            tickMarkTintList = obtainHighlightStyledAttributes.getColorStateList(i2);
            hasTickMarkTint = true;
        }
        // Recycling must follow the last attribute read.
        obtainHighlightStyledAttributes.recycle();
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        if (thumbDrawable == null) {
            return;
        }
        if (hasTickMarkTint || hasTickMarkTintMode) {
            // mutate keeps the tint from spreading to other drawables that share state, and the
            // wrapped copy replaces the field so later draws use it.
            Drawable wrap = DrawableCompat.wrap(thumbDrawable.mutate());
            thumbDrawable = wrap;
            if (hasTickMarkTint) {
                DrawableCompat.setTintList(wrap, tickMarkTintList);
            }
            if (hasTickMarkTintMode) {
                DrawableCompat.setTintMode(thumbDrawable, tickMarkTintMode);
            }
            if (thumbDrawable.isStateful()) {
                thumbDrawable.setState(seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas drawable) {
        int i;
        int i2;
        if (thumbDrawable == null) {
            return;
        }
        int max = this.seekBar.getMax();
        // Ticks are drawn only when max is 2 or more.
        if (max <= 1) {
            return;
        }
        int intrinsicWidth = thumbDrawable.getIntrinsicWidth();
        int intrinsicHeight = thumbDrawable.getIntrinsicHeight();
        // A negative intrinsic size means none was declared, so the half-extent falls back to 1,
        // giving a 2×2 mark.
        if (intrinsicWidth >= 0) {
            i = intrinsicWidth / 2;
        } else {
            i = 1;
        }
        if (intrinsicHeight >= 0) {
            i2 = intrinsicHeight / 2;
        } else {
            i2 = 1;
        }
        // Bounds are centered on the origin so each draw lands centered on the current canvas
        // translation.
        thumbDrawable.setBounds(-i, -i2, i, i2);
        // Spacing between marks, e.g. width 300 with 10 padding on each side and max 4 gives 280 /
        // 4 = 70. The loop then draws max + 1 = 5 marks at offsets 0, 70 … 280 along the vertical
        // center.
        float width = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
        int save = drawable.save();
        drawable.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
        for (int i3 = 0; i3 <= max; i3++) {
            thumbDrawable.draw(drawable);
            drawable.translate(width, 0.0f);
        }
        // Undoes the translations so later drawing on this canvas is unaffected.
        drawable.restoreToCount(save);
    }

    public void refreshThumbState() {
        Drawable drawable = thumbDrawable;
        // Invalidates only when setState reports that the drawable's appearance changed.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    public void jumpThumbToCurrentState() {
        Drawable drawable = thumbDrawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    public void setTickMark(Drawable drawable) {
        Drawable drawable2 = thumbDrawable;
        if (drawable2 != null) {
            // Detaches the old drawable so it can no longer invalidate this SeekBar.
            drawable2.setCallback((Drawable.Callback) null);
        }
        thumbDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(seekBar));
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        // Invalidates even when the new drawable is null so old marks are erased.
        seekBar.invalidate();
    }
}
