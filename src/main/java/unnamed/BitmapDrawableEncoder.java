/*
 * Lets a Bitmap encoder also write BitmapDrawable resources. The encode strategy comes straight
 * from the wrapped bitmap encoder. Each encode call takes the drawable's Bitmap, wraps it in a
 * BitmapResource tied to the given pool, and hands it to that encoder. The boolean result is the
 * wrapped encoder's own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

/**
 * A {@link ResourceEncoder} for {@link android.graphics.drawable.BitmapDrawable}s
 * that delegates to a {@link ResourceEncoder} for {@link android.graphics.Bitmap}s.
 */
public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
  public final BitmapPool bitmapPool;
  public final ResourceEncoder<Bitmap> bitmapEncoder;

  public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> bitmapEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
  }

  /** {@inheritDoc} */
  @Override
  public EncodeStrategy getEncodeStrategy(Options options) {
    return bitmapEncoder.getEncodeStrategy(options);
  }

  @Override
  public boolean encode(Resource<BitmapDrawable> resource, File file, Options options) {
    BitmapDrawable drawable = resource.get();
    // The wrapper is built fresh on each call, so whatever bitmap the drawable holds at that
    // moment is what gets written.
    return bitmapEncoder.encode(new BitmapResource(drawable.getBitmap(), bitmapPool), file, options);
  }
}
