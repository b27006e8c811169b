/*
 * Holds the latest f state in a volatile static field and turns each state change into a core
 * event. The setter stores the state and publishes under one lock: an f.b state posts a
 * session-started event, a state equal to f.a.a posts session-finished, and any other state posts
 * nothing. The getter returns the Session from an f.b state's a(), or null for any other state.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.f;

import java.util.Objects;

public final class SessionStateManager implements b {

    private static volatile f currentState;
    public static final SessionStateManager INSTANCE = new SessionStateManager();

    private SessionStateManager() {}

    @Override
    public void a(f newState) {
        // The lock is always on INSTANCE, the only object ever built, so a reader never sees a new
        // state before its event is posted.
        synchronized (this) {
            currentState = newState;
            INSTANCE.handleState(newState);
        }
    }

    @Override
    public Session a() {
        Session session;
        synchronized (this) {
            f state = currentState;
            session = state instanceof f.b
                    ? ((f.b) state).a() : null;
        }
        return session;
    }

    private void handleState(f state) {
        if (state instanceof f.b) {
            postSessionStarted();
        } else if (Objects.equals(state, f.a.a)) {
            postSessionFinished();
        }
    }

    private void postSessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    private void postSessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }
}
