package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds drawn in code, from colour strings such as "#FFF9F1".
 */
public class ShapeFactory {

    /**
     * A rectangle with rounded corners, filled and outlined; stroke width and radius in dp.
     */
    public static Drawable roundRect(Context context, String fillColor, String strokeColor, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setStroke(AppUtils2.dpToPx(context, strokeWidth), Color.parseColor(strokeColor));
        drawable.setCornerRadius(AppUtils2.dpToPx(context, radius));
        return drawable;
    }
}
