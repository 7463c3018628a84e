/*
 * A bitmap pool keyed by exact width, height and config. put and get each take a BitmapKey from
 * KeyPool and fill it with these three values. GroupedMap stores the bitmaps under those keys and
 * gives up one through removeLast when the pool has to shrink.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/**
 *
 * 按属性分类
 */
public class BitmapAttributeStrategy implements BitmapPool2 {
  /**
   * Keys are taken from this pool and reinitialised, so a lookup does not allocate a new key
   * object each time.
   */
  public final KeyPool keyPool = new KeyPool();
  public final GroupedMap<BitmapKey, Bitmap> groupedMap = new GroupedMap<>();

  public static class KeyPool extends ObjectPool<BitmapKey> {
    public BitmapKey get(int width, int height, Bitmap.Config config) {
      BitmapKey result = get();
      result.init(width, height, config);
      return result;
    }

    @Override
    public BitmapKey create() {
      return new BitmapKey(this);
    }
  }

  /**
   * A key matches another only when all three fields are equal. It holds its pool so that offer()
   * can return it there for reuse.
   */
  public static class BitmapKey implements Poolable {
    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public BitmapKey(KeyPool pool) {
      this.pool = pool;
    }

    @Override
    public void offer() {
      pool.offer(this);
    }

    public void init(int width, int height, Bitmap.Config config) {
      this.width = width;
      this.height = height;
      this.config = config;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof BitmapKey) {
        BitmapKey other = (BitmapKey) o;
        // Config is an enum, so identity comparison is enough here.
        return width == other.width && height == other.height && config == other.config;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = width;
      result = 31 * result + height;
      // A null config adds 0. For example, 100x200 with a null config hashes to 100*31+200=3300,
      // then 3300*31=102300.
      result = 31 * result + (config != null ? config.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return formatKey(width, height, config);
    }
  }

  @Override public void put(Bitmap bitmap) {
    BitmapKey key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    groupedMap.put(key, bitmap);
  }

  @Override public Bitmap get(int width, int height, Bitmap.Config config) {
    // The match must be exact. A request for 100x100 ARGB_8888 is not served by a 100x100 RGB_565
    // bitmap.
    BitmapKey key = keyPool.get(width, height, config);

    Bitmap result = groupedMap.get(key);
    return result;
  }

  @Override
  public Bitmap removeLast() {
    return groupedMap.removeLast();
  }

  @Override
  public String logBitmap(Bitmap bitmap) {
    return formatBitmapKey(bitmap);
  }

  @Override
  public String logBitmap(int width, int height, Bitmap.Config config) {
    return formatKey(width, height, config);
  }

  @Override
  public int getSize(Bitmap bitmap) {
    // The size is whatever Glide's Util reports as the bitmap's byte size.
    return Util.getBitmapByteSize(bitmap);
  }

  public static String formatKey(int width, int height, Bitmap.Config config) {
    // For example, 100, 200 and ARGB_8888 give "[100x200], ARGB_8888".
    return "[" + width + "x" + height + "], " + config;
  }

  public static String formatBitmapKey(Bitmap bitmap) {
    return formatKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AttributeStrategy:\n  ");
    sb.append(groupedMap);
    return sb.toString();
  }
}
