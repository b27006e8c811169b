/*
 * DRM session that stays in a failed state and only carries the exception it was built with. It
 * reports no keys and no crypto config, refuses clear samples and ignores listener calls.
 */
package o;

import com.fentavio.storyly.exoplayer2.core.drm.DrmSession;

import java.util.Map;
import java.util.UUID;

public final class ErrorDrmSession implements DrmSession {
    private final DrmSession.DrmSessionException error;

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public boolean playClearSamplesWithoutKeys() {
        return false;
    }

    /**
     * Both listener methods, InstrumentAction and valueOf, are empty, so events are neither
     * recorded nor forwarded.
     */
    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public void InstrumentAction(DrmSessionEvents.DrmEventListener drmEventListener) {
    }

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public int getState() {
        // Constant 1 is returned on every call; the state never changes.
        return 1;
    }

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public void valueOf(DrmSessionEvents.DrmEventListener drmEventListener) {
    }

    public ErrorDrmSession(DrmSession.DrmSessionException drmSessionException) {
        // The stored error is whatever ErrorHelper.requireError returns for the argument, and
        // getError hands it back unchanged.
        this.error = ErrorHelper.requireError(drmSessionException);
    }

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public final UUID getSchemeUuid() {
        // Every instance reports the same shared scheme UUID constant.
        return DrmConstants.SCHEME_UUID;
    }

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public DrmSession.DrmSessionException getError() {
        return this.error;
    }

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public MediaCryptoHandle getCryptoConfig() {
        return null;
    }

    @Override // com.fentavio.storyly.exoplayer2.core.drm.DrmSession
    public boolean requiresSecureDecoder(String type) {
        return false;
    }
}
