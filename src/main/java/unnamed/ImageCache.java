package unnamed;

import android.graphics.Bitmap;

/**
 * The picture the preview screen is showing; cleared when that screen closes.
 */
public class ImageCache {
    public static Bitmap current;
}
