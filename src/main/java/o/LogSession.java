/*
 * Wraps an Android media-metrics LogSessionId in a holder so the class can be loaded on devices
 * below API 31. There the no-argument constructor leaves the holder null. getSessionId unwraps the
 * holder and asserts that it is present.
 */
package o;

import android.media.metrics.LogSessionId;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class LogSession {
    private final SessionHolder holder;

    static {
        if (Util.SDK_INT < 31) {
            new LogSession();
        } else {
            new LogSession(SessionHolder.NONE);
        }
    }

    static final class SessionHolder {
        public static final SessionHolder NONE = new SessionHolder(LogSessionId.LOG_SESSION_ID_NONE);
        public final LogSessionId sessionId;

        public SessionHolder(LogSessionId sessionId) {
            this.sessionId = sessionId;
        }
    }

    public LogSession() {
        this((SessionHolder) null);
        // Asserts that this form is used only below API 31, after delegation has already stored a
        // null holder.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public LogSession(LogSessionId logSessionId) {
        this(new SessionHolder(logSessionId));
    }

    private LogSession(SessionHolder sessionHolder) {
        this.holder = sessionHolder;
    }

    public LogSessionId getSessionId() {
        // Assertions.checkNotNull throws for instances made with the no-argument constructor,
        // since their holder is null.
        return ((SessionHolder) Assertions.checkNotNull(this.holder)).sessionId;
    }
}
