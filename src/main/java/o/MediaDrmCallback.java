package o;

import com.fentavio.storyly.exoplayer2.core.drm.MediaDrmCallbackException;

import java.util.UUID;

/**
 * Each call returns the response bytes or throws MediaDrmCallbackException.
 */
public interface MediaDrmCallback {

    public byte[] executeProvisionRequest(DrmBridge.ProvisionRequest request) throws MediaDrmCallbackException;

    public byte[] executeKeyRequest(UUID uuid, DrmBridge.KeyRequest request) throws MediaDrmCallbackException;

}
