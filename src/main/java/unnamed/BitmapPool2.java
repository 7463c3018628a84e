package unnamed;

import android.graphics.Bitmap;

/**
 * How a bitmap pool files the bitmaps it holds and finds one again for a request.
 */
public interface BitmapPool2 {

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logBitmap(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
