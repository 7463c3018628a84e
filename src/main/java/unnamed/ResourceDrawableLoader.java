package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * A class for loading Resource-backed Drawable instance.
 */
public final class ResourceDrawableLoader {

    /**
     * Shared by all callers. Once a NoClassDefFoundError turns it off, every later load goes
     * straight to the framework path.
     */
    public static volatile boolean vectorDrawablesEnabled = true;

    /**
     * Loads a drawable using the same context as source and target.
     *
     * @param context
     * @param resId
     * @return
     */
    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawableFromContext(context, context, resId, theme);
    }

    /**
     * {@link #loadDrawableFromContext(Context, Context, int, Resources.Theme)} without a theme
     *
     * @param context
     * @param targetContext
     * @param resId
     * @return
     */
    public static Drawable loadDrawableFromContext(Context context, Context targetContext, int resId) {
        return loadDrawableFromContext(context, targetContext, resId, null);
    }

    /**
     * load Drawable from Support Library & framework
     *
     * @param context
     * @param targetContext
     * @param resId
     * @return
     */
    public static Drawable loadDrawableFromContext(Context context, Context targetContext, int resId, Resources.Theme theme) {
        // Order: support loader first, then the framework loader if the support path fails or is
        // disabled.
        if (vectorDrawablesEnabled) {
            try {
                return loadSupportDrawable(targetContext, resId, theme);
            } catch (NoClassDefFoundError e) {
                // The support classes are unavailable, so this and later calls use the framework
                // path.
                vectorDrawablesEnabled = false;
            } catch (IllegalStateException e) {
                // A same-package failure is passed to the caller. A different package falls back
                // to ContextCompat, which is not given the theme.
                if (context.getPackageName().equals(targetContext.getPackageName())) {
                    throw e;
                }
                return ContextCompat.getDrawable(targetContext, resId);
            } catch (Resources.NotFoundException e) {
            }
        }
        if (theme == null) {
            // With no theme given, the target context's theme is used.
            theme = targetContext.getTheme();
        }
        return loadFrameworkDrawable(targetContext, resId, theme);
    }

    public static Drawable loadFrameworkDrawable(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    public static Drawable loadSupportDrawable(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            // The theme applies only through this wrapping context, which is built only when a
            // theme is given.
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, resId);
    }
}
