/*
 * Describes a named option that is identified only by its key string: equality and hashing ignore
 * the value and the updater. updateDigest hands the key bytes, a caller-supplied value and the
 * digest to the updater. The factories that take no updater share one no-op updater, so options
 * made by them add nothing to a digest.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * One no-op instance serves every type parameter through the unchecked cast in
     * getEmptyUpdater. The cast holds because the instance never reads its value.
     */
    public static final CacheKeyUpdater<Object> emptyUpdater = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Lazily filled cache of the key encoded in Key.CHARSET. It is volatile so that other threads
     * see the filled array.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final CacheKeyUpdater<T> updater;
    public final T value;

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T value, CacheKeyUpdater<T> cacheKeyUpdater) {
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.value = value;
        Preconditions.checkNotNull(cacheKeyUpdater);
        this.updater = cacheKeyUpdater;
    }

    public static <T> Option<T> of(String key, T value, CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(key, value, cacheKeyUpdater);
    }

    @SuppressWarnings("unchecked")
    public static <T> CacheKeyUpdater<T> getEmptyUpdater() {
        return (CacheKeyUpdater<T>) emptyUpdater;
    }

    public static <T> Option<T> ofKey(String key) {
        return new Option<>(key, null, getEmptyUpdater());
    }

    public static <T> Option<T> ofKeyAndValue(String key, T value) {
        return new Option<>(key, value, getEmptyUpdater());
    }

    public T getValue() {
        return this.value;
    }

    public final byte[] getKeyBytes() {
        // Racing threads may each encode the key, but they produce equal arrays, so it does not
        // matter which write wins.
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    public void updateDigest(T value, MessageDigest messageDigest) {
        // Uses the value passed in, not the stored this.value.
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Option{key='");
        sb2.append(this.key);
        sb2.append('\'');
        sb2.append('}');
        return sb2.toString();
    }
}
