package com.dorvolia.base.image;

/**
 * Told by ImageLoader2 whether an image arrived.
 */
public interface ImageLoadCallback {

    void loadResult(boolean succeed);
}
