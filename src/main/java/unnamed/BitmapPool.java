package unnamed;

import android.graphics.Bitmap;

/**
 * A pool that hands out bitmaps and takes them back; BitmapPoolAdapter keeps none.
 */
public interface BitmapPool {

    void clearMemory();

    void trimMemory(int level);

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);
}
