/*
 * Identifies a decoded, possibly transformed resource for Glide caching. It combines the source
 * key, signature, target width and height, an optional transformation, the decoded class and the
 * options. equals and hashCode compare all of these for in-memory lookups, while
 * updateDiskCacheKey feeds the same parts into a digest for the disk key. Class-name bytes are
 * memoized in a static LRU cache shared by every key.
 */
package app;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DecodedResourceCacheKey implements Key {
    /**
     * Shared cache of class-name bytes bounded to 50 classes; an evicted entry is recomputed on
     * its next use.
     */
    private static final LruCache<Class<?>, byte[]> cache = new LruCache<>(50L);
    /**
     * Supplies, and takes back, the scratch array that carries the dimensions in
     * updateDiskCacheKey.
     */
    private final ArrayPool arrayPool;
    private final int height;
    private final Options options;
    private final Key signature;
    private final Key sourceKey;
    private final Class<?> decodedResourceClass;
    private final Transformation<?> transformation;
    private final int width;

    public DecodedResourceCacheKey(ArrayPool arrayPool, Key sourceKey, Key signature, int width, int height, Transformation<?> transformation, Class<?> decodedResourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DecodedResourceCacheKey) {
            DecodedResourceCacheKey other = (DecodedResourceCacheKey) obj;
            // The transformation may be null, so it uses a null-tolerant comparison. The other
            // components are compared with equals directly.
            return this.height == other.height && this.width == other.width && Util.bothNullOrEqual(this.transformation, other.transformation) && this.decodedResourceClass.equals(other.decodedResourceClass) && this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature) && this.options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard fold with multiplier 31. A null transformation adds no step, which stays
        // consistent with equals because equal keys agree on whether it is null.
        int hashCode = (((((this.sourceKey.hashCode() * 31) + this.signature.hashCode()) * 31) + this.width) * 31) + this.height;
        Transformation<?> currentTransformation = this.transformation;
        if (currentTransformation != null) {
            hashCode = (hashCode * 31) + currentTransformation.hashCode();
        }
        return (((hashCode * 31) + this.decodedResourceClass.hashCode()) * 31) + this.options.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Borrows an array of at least 8 bytes from the pool. Only the first 8 are written and
        // digested, because a pooled array may be longer.
        byte[] dimensions = this.arrayPool.get(8, byte[].class);
        // Writes width and then height as big-endian ints, e.g. 100 x 200 gives 00 00 00 64 00 00
        // 00 C8.
        ByteBuffer.wrap(dimensions).putInt(this.width).putInt(this.height).array();
        // The order of updates defines the disk key: signature, source, dimensions,
        // transformation, options, then class name. Reordering would change every key, so existing
        // disk entries would no longer match.
        this.signature.updateDiskCacheKey(messageDigest);
        this.sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions, 0, 8);
        Transformation<?> currentTransformation = this.transformation;
        if (currentTransformation != null) {
            currentTransformation.updateDiskCacheKey(messageDigest);
        }
        this.options.updateDiskCacheKey(messageDigest);
        messageDigest.update(getResourceClassBytes());
        // Returns the scratch array to the pool only after the digest has consumed it.
        this.arrayPool.put(dimensions);
    }

    /**
     * Looks up the class name's bytes in the shared cache. On a miss it encodes the name with the
     * Key charset and stores the result.
     */
    private byte[] getResourceClassBytes() {
        LruCache<Class<?>, byte[]> classBytes = cache;
        byte[] cached = classBytes.get(this.decodedResourceClass);
        if (cached != null) {
            return cached;
        }
        byte[] bytes = this.decodedResourceClass.getName().getBytes(CHARSET);
        classBytes.put(this.decodedResourceClass, bytes);
        return bytes;
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + ", width=" + this.width + ", height=" + this.height + ", decodedResourceClass=" + this.decodedResourceClass + ", transformation='" + this.transformation + '\'' + ", options=" + this.options + '}';
    }
}
