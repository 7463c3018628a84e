/*
 * Combines a source key and a signature into one cache key. Both parts feed the disk-cache digest,
 * and equality and hashing use both, so two keys match only when each part matches.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key signature;
    public final Key sourceKey;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Source goes first, then signature; swapping the order would change every digest and so
        // every on-disk key.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey dataCacheKey = (DataCacheKey) obj;
        if (this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature)) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // For example, part hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("DataCacheKey{sourceKey=");
        sb2.append(this.sourceKey);
        sb2.append(", signature=");
        sb2.append(this.signature);
        sb2.append('}');
        return sb2.toString();
    }
}
