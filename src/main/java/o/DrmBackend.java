/*
 * Declares the contract for a DRM backend. openSession yields a session id that the per-session
 * methods take, such as createMediaCrypto, queryKeyStatus, restoreKeys, setListener and
 * closeSession. Keys follow a request-then-response pairing: getKeyRequest builds a KeyRequest
 * from scheme data, and provideKeyResponse takes the server's answer. Provisioning pairs
 * getProvisionRequest with provideProvisionResponse in the same way. Factory builds one backend
 * per scheme UUID, and the two listener types receive events.
 */
package o;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface DrmBackend {
    void closeSession(byte[] sessionId);

    SessionCrypto createMediaCrypto(byte[] sessionId) throws MediaCryptoException;

    /**
     * Declares NotProvisionedException, which signals that the provisioning exchange must finish
     * before a key request can be built.
     */
    KeyRequest getKeyRequest(
            byte[] scope,
            List<DrmInitData.SchemeData> schemeData,
            int httpMethod,
            HashMap<String,String> optionalParameters) throws NotProvisionedException;

    ProvisionRequest getProvisionRequest();

    byte[] openSession() throws MediaDrmException;

    /**
     * A rejected response surfaces as DeniedByServerException rather than as a null or empty
     * return.
     */
    byte[] provideKeyResponse(byte[] scope, byte[] response)
            throws NotProvisionedException, DeniedByServerException;

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    Map<String, String> queryKeyStatus(byte[] sessionId);

    void release();

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    void setOnEventListener(EventListener listener);

    void setListener(byte[] sessionId, SessionListener listener);

    boolean requiresSecureDecoder(byte[] sessionId, String mimeType);

    int getSecurityLevel();

    interface Factory {
        DrmBackend createDrm(UUID uuid);
    }

    interface EventListener {
        void onEvent(byte[] sessionId, int event);
    }

    /**
     * Stores the request bytes and default URL exactly as passed; the array is kept and returned
     * by reference, not copied.
     */
    final class KeyRequest {
        private final byte[] data;
        private final String defaultUrl;

        public KeyRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }
    }

    final class ProvisionRequest {
        private final byte[] data;
        private final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }
    }
}
