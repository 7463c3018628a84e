package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Puts pictures into the device gallery.
 */
public class ShareUtils {

    /**
     * Adds the bitmap to the gallery as a new image; returns its content uri, or null.
     */
    public static String saveImage(Activity activity, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "picture_" + System.currentTimeMillis(), null);
    }

    /**
     * Adds the picture file at path to the gallery; returns its content uri, or null.
     */
    public static String insertToGallery(Activity activity, String path) {
        try {
            return MediaStore.Images.Media.insertImage(activity.getContentResolver(), path,
                    new java.io.File(path).getName(), null);
        } catch (java.io.FileNotFoundException e) {
            return null;
        }
    }
}
