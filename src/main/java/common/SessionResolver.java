package common;

import com.app.dream11.model.DataHolderFactory;

import java.util.UUID;

/**
 * Decides the session this process runs in: the stored one, or a new one when none is stored.
 */
public class SessionResolver {
    private final ServiceConfig config;
    private final SessionRepository repository;
    private final DataHolderFactory stateHolder;
    private String sessionId;

    public SessionResolver(ServiceConfig config, SessionRepository repository, DataHolderFactory stateHolder) {
        this.config = config;
        this.repository = repository;
        this.stateHolder = stateHolder;
    }

    public void start() {
        sessionId = repository.getSessionId();
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
            repository.save(sessionId);
        }
    }

    public String getSessionId() {
        return sessionId;
    }
}
