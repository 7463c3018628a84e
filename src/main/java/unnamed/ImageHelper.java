package unnamed;

import android.graphics.BitmapFactory;

/**
 * Image file facts read without decoding the pixels.
 */
public class ImageHelper {

    /**
     * Width, height and mime type of the image file (outWidth, outHeight, outMimeType).
     */
    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
