/*
 * Turns an exception raised during DRM work into a numeric error code. Platform exception types
 * are tested first, each behind an SDK level check. Library exception types come next, and when
 * nothing matches, the caller's type argument picks a fallback code. The nested classes hold the
 * platform type tests and the diagnostic lookup, keeping those type references outside the main
 * method.
 */
package o;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.util.Util;

public final class DrmErrorMapper {
    // Maps a DRM exception to an error code; the type picks the fallback code for unknown exceptions.
    public static int getErrorCode(Exception exception, int type) {
        // Order matters: the first matching test wins, and the SDK guard is evaluated before the
        // nested helper runs, so older platforms never reach the newer types.
        if (Util.SDK_INT >= 21 && MediaDrmStateChecks.isMediaDrmStateException(exception)) {
            return MediaDrmStateChecks.getErrorCode(exception);
        }
        if (Util.SDK_INT >= 23 && MediaDrmResetChecks.isMediaDrmResetException(exception)) {
            return 6006;
        }
        if (Util.SDK_INT >= 18 && ProvisionChecks.isNotProvisioned(exception)) {
            return 6002;
        }
        if (Util.SDK_INT >= 18 && ProvisionChecks.isDeniedByServer(exception)) {
            return 6007;
        }
        if (exception instanceof UnsupportedDrmException) {
            return 6001;
        }
        if (exception instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
            return 6003;
        }
        if (exception instanceof KeysExpiredException) {
            return 6008;
        }
        // Fallback by type: 1 gives 6006, 2 gives 6004, 3 gives 6002, and any other value throws.
        // For example, a plain IllegalStateException with type 2 returns 6004.
        if (type == 1) {
            return 6006;
        }
        if (type == 2) {
            return 6004;
        }
        if (type != 3) {
            throw new IllegalArgumentException();
        }
        return 6002;
    }

    static final class ProvisionChecks {
        public static boolean isDeniedByServer(Throwable throwable) {
            return throwable instanceof DeniedByServerException;
        }

        public static boolean isNotProvisioned(Throwable throwable) {
            return throwable instanceof NotProvisionedException;
        }
    }

    static final class MediaDrmStateChecks {
        public static int getErrorCode(Throwable throwable) {
            // Casts without checking, so callers must first confirm the type with
            // isMediaDrmStateException. The diagnostic string is parsed to a platform code and
            // then mapped.
            return Util.getErrorCodeForMediaDrmErrorCode(Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
        }

        public static boolean isMediaDrmStateException(Throwable throwable) {
            return throwable instanceof MediaDrm.MediaDrmStateException;
        }
    }

    static final class MediaDrmResetChecks {
        public static boolean isMediaDrmResetException(Throwable throwable) {
            return throwable instanceof MediaDrmResetException;
        }
    }
}
