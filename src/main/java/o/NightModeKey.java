package o;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Key that pairs a delegate key with the night-mode bits of the configuration, so otherwise equal
 * keys differ between light and dark mode.
 */
public final class NightModeKey implements DigestKey {
    private final DigestKey delegate;
    private final int nightMode;

    private NightModeKey(int nightMode, DigestKey delegate2) {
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
        return HashCodes.combine(this.delegate, this.nightMode);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
        // Night mode goes after the delegate's bytes as four big-endian bytes; changing the order
        // or width changes every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.nightMode).array());
    }

    public static DigestKey create(Context context) {
        DigestKey contextKey = ContextKeys.forContext(context);
        // 48 (0x30) keeps only the night-mode bits of uiMode
        return new NightModeKey(context.getResources().getConfiguration().uiMode & 48, contextKey);
    }
}
