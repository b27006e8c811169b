/*
 * DRM backend that can never open a session. openSession always throws a checked
 * MediaDrmException, and every call needing an existing session or provisioning throws
 * IllegalStateException. Listener registration, key restore and release do nothing.
 */
package o;

import android.media.MediaDrmException;

import com.fentavio.storyly.exoplayer2.common.drm.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyExoMediaDrm implements MediaDrmApi {
    @Override // app.MediaDrmApi
    public int getCryptoType() {
        // Reports a fixed crypto type of 1 with no session involved.
        return 1;
    }

    @Override // app.MediaDrmApi
    public void setOnEventListener(MediaDrmApi.OnEventListener onEventListener) {
    }

    @Override // app.MediaDrmApi
    public KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> list, int keyType, HashMap<String, String> map) {
        // A session-bound method can only be reached after ignoring the openSession failure, so
        // these methods throw rather than return data.
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public void provideProvisionResponse(byte[] data, byte[] response) {
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public void addKeyStatusListener(byte[] sessionId, KeyStatusListener keyStatusListener) {
    }

    @Override // app.MediaDrmApi
    public byte[] openSession() throws MediaDrmException {
        // Thrown as the checked MediaDrmException, so it reaches callers through the same path as
        // any other session-open failure.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override // app.MediaDrmApi
    public void closeSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public MediaCryptoHandle createMediaCrypto(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public boolean requiresSecureDecoder(byte[] sessionId, String type) {
        throw new IllegalStateException();
    }

    @Override // app.MediaDrmApi
    public void restoreKeys(byte[] sessionId) {
    }

    @Override // app.MediaDrmApi
    public void release() {
    }
}
