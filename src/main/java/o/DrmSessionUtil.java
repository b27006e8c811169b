/*
 * Swaps one DRM session reference for another while keeping the acquire and release calls
 * balanced.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class DrmSessionUtil {
    /**
     * Identical sessions, including both being null, change nothing. Otherwise the new session is
     * acquired before the old one is released, and a null on either side just skips that side's
     * call.
     */
    public static void replaceSession(DrmSession oldSession, DrmSession newSession) {
        if (oldSession != newSession) {
            if (newSession != null) {
                newSession.acquire((DrmSessionEventListener.EventDispatcher) null);
            }
            if (oldSession != null) {
                oldSession.release(null);
            }
        }
    }
}
