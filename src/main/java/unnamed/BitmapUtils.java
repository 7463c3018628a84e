package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers of the chat: shrinking a picture before upload, sizing image rows, and writing a
 * picture to a file.
 */
public class BitmapUtils {

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Decodes the picture scaled down to fit maxWidth x maxHeight and writes it to a new file in the
     * cache folder; returns that file's path, or the original path when it cannot be read or written.
     */
    public static String compressImage(String path, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File file = new File(AppContextHolder.getAppContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    /**
     * The size an image row shows a picture at: its longer side is a third of the screen width
     * (at most a quarter of the screen height), keeping the picture's proportions; a picture
     * without a size shows as a square of that side.
     */
    public static ImageSize calculateSize(int width, int height, int screenWidth, int screenHeight) {
        int side = Math.min(screenWidth / 3, screenHeight / 4);
        if (width <= 0 || height <= 0) {
            return new ImageSize(side, side);
        }
        if (width >= height) {
            return new ImageSize(side, Math.max(1, height * side / width));
        }
        return new ImageSize(Math.max(1, width * side / height), side);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void setViewSize(int width, int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bytes to a new picture file in the app's pictures folder; returns its path, or null.
     */
    public static String saveToFile(byte[] bytes) {
        File dir = AppContextHolder.getAppContext().getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = AppContextHolder.getAppContext().getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
