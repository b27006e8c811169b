package internal;

/**
 * How the player retries after an ExoPlayer error, by the error's numeric code: the retry types
 * the video session replays ("AUTO_RETRY", "PLAYER_ERROR") and the one it reports as is.
 */
public final class RetryTypes {
    public static final String AUTO_RETRY = "AUTO_RETRY";
    public static final String PLAYER_ERROR = "PLAYER_ERROR";
    public static final String SOURCE_ERROR = "SOURCE_ERROR";

    private RetryTypes() {
    }

    public static final class Resolver {
        private Resolver() {
        }

        // ExoPlayer's PlaybackException codes: 1xxx misc, 2xxx IO, 3xxx parsing, 4xxx decoding,
        // 5xxx audio track, 6xxx DRM.
        public static String valueOf(int errorCode) {
            if (errorCode >= 2000 && errorCode < 3000) {
                return PLAYER_ERROR;
            }
            if (errorCode == 1002 || (errorCode >= 3000 && errorCode < 4000)) {
                return AUTO_RETRY;
            }
            return SOURCE_ERROR;
        }
    }
}
