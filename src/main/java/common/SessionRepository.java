/*
 * Reads and writes the session id under one settings key. getSessionId returns null until save has
 * stored an id.
 */
package common;

/**
 * The stored session: its id.
 */
public class SessionRepository {
    private static final String SESSION_ID = "session_id";

    private final Settings settings;

    public SessionRepository(Settings settings) {
        this.settings = settings;
    }

    public String getSessionId() {
        return settings.getString(SESSION_ID, null);
    }

    public void save(String sessionId) {
        settings.putString(SESSION_ID, sessionId);
    }
}
