/*
 * Implements the bitmap pool without pooling: every request allocates a new bitmap, recycling
 * frees it at once, and the memory callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return createBitmap(width, height, config);
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycle(Bitmap bitmap) {
        // The bitmap can no longer be drawn or read after this call.
        bitmap.recycle();
    }
}
