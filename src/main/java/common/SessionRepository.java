package common;

/**
 * The stored session: its id and when it began.
 */
public class SessionRepository {
    private static final String SESSION_ID = "session_id";
    private static final String SESSION_START = "session_start";

    private final Settings settings;

    public SessionRepository(Settings settings) {
        this.settings = settings;
    }

    public String getSessionId() {
        return settings.getString(SESSION_ID, null);
    }

    public long getSessionStart() {
        return settings.getLong(SESSION_START, 0L);
    }

    public void save(String sessionId, long startedAt) {
        settings.putString(SESSION_ID, sessionId);
        settings.putLong(SESSION_START, startedAt);
    }
}
