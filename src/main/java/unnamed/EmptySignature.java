/*
 * Cache key with no content. One shared instance is used, and it adds no bytes to a disk cache key
 * digest, so mixing it in never changes that digest.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A signature that has no data. */
public final class EmptySignature implements Key {
  public static final EmptySignature EMPTY_KEY = new EmptySignature();

  public static EmptySignature getInstance() {
    return EMPTY_KEY;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
