package o;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import com.fentavio.storyly.exoplayer2.core.drm.DefaultDrmSessionManager;
import com.fentavio.storyly.exoplayer2.core.drm.KeysExpiredException;
import com.fentavio.storyly.exoplayer2.core.drm.UnsupportedDrmException;

public final class DrmErrorMapper {
    // Maps a DRM exception to an error code; the type picks the fallback code for unknown exceptions.
    public static int getErrorCode(Exception exception, int type) {
        // The checks run in order and the first match wins. Each platform exception type is tested
        // only from the API level that introduced it (21, 23, 18). Older devices fall through to
        // the library's own exception types.
        if (MediaUtils.sdkInt >= 21 && MediaDrmStateChecks.isMediaDrmStateException(exception)) {
            return MediaDrmStateChecks.getErrorCode(exception);
        }
        if (MediaUtils.sdkInt >= 23 && MediaDrmResetChecks.isMediaDrmResetException(exception)) {
            return 6006;
        }
        if (MediaUtils.sdkInt >= 18 && ProvisionChecks.isNotProvisioned(exception)) {
            return 6002;
        }
        if (MediaUtils.sdkInt >= 18 && ProvisionChecks.isDeniedByServer(exception)) {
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
        // These are fallbacks for unrecognised exceptions: type 1 gives 6006, type 2 gives 6004
        // and type 3 gives 6002. Any other type throws IllegalArgumentException.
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

    /**
     * getErrorCode calls these helpers only after its sdkInt check for the matching API level.
     */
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
            // This relies on isMediaDrmStateException having returned true. Any other throwable
            // fails the cast with ClassCastException.
            return MediaUtils.getErrorCode(MediaUtils.parseDiagnosticInfo(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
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
