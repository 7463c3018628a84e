package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

/**
 * Pictures as base64 text, the form the web pages of WebViewActivity send and receive.
 */
public class ImageUtils {

    /**
     * The file's bytes as base64, null when the file cannot be read.
     */
    public static String encodeImage(String path) {
        byte[] data = FileIOUtils.readFile2BytesByStream(path);
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The picture in base64 text, null when it is not a picture.
     */
    public static Bitmap decodeBitmap(String base64) {
        try {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IllegalArgumentException e) {
            Logger.log("ImageUtils", e.getMessage());
            return null;
        }
    }
}
