/*
 * Glide cache key that combines the app-version signature with the current night-mode bits. Cached
 * images therefore differ between light and dark configurations as well as between app versions.
 * Equality, hashing and disk-key bytes all use both parts.
 */
package o;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class NightModeKey implements Key {
    private final Key delegate;
    private final int nightMode;

    /**
     * Private, so create() is the only way to build one.
     */
    private NightModeKey(int nightMode, Key delegate2) {
        this.nightMode = nightMode;
        this.delegate = delegate2;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof NightModeKey)) {
            return false;
        }
        NightModeKey key = (NightModeKey) obj;
        if (this.nightMode == key.nightMode && this.delegate.equals(key.delegate)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the night mode into the delegate's hash, consistent with equals comparing both
        // fields.
        return Util.hashCode(this.delegate, this.nightMode);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
        // The night mode is appended as 4 big-endian bytes after the delegate's bytes. Two keys
        // that differ only in night mode therefore give different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.nightMode).array());
    }

    public static Key create(Context context) {
        Key contextKey = ApplicationVersionSignature.obtain(context);
        // 48 (0x30) keeps only the night-mode bits of uiMode
        return new NightModeKey(context.getResources().getConfiguration().uiMode & 48, contextKey);
    }
}
