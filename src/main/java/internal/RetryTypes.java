package internal;

/**
 * How the player retries after an ExoPlayer error, by the error's numeric code.
 */
public final class RetryTypes {
    public static final String RETRY_SAME = "RETRY_SAME";
    public static final String RETRY_NEXT_URL = "RETRY_NEXT_URL";
    public static final String NO_RETRY = "NO_RETRY";

    private RetryTypes() {
    }

    public static final class Resolver {
        private Resolver() {
        }

        // ExoPlayer's PlaybackException codes: 1xxx misc, 2xxx IO, 3xxx parsing, 4xxx decoding,
        // 5xxx audio track, 6xxx DRM.
        public static String valueOf(int errorCode) {
            if (errorCode >= 2000 && errorCode < 3000) {
                return RETRY_NEXT_URL;
            }
            if (errorCode == 1002 || (errorCode >= 3000 && errorCode < 4000)) {
                return RETRY_SAME;
            }
            return NO_RETRY;
        }
    }
}
