/*
 * Callback that performs DRM provisioning and key requests for ExoMediaDrm, returning the response
 * bytes or throwing MediaDrmCallbackException.
 */
package o;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.UUID;

public interface MediaDrmCallback {

    public byte[] executeProvisionRequest(ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException;

    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException;

}
