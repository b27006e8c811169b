/*
 * Static entry points that let the host app start and end sessions by hand. Each call first checks
 * the manual-session-control flag, then checks InstabugCore's running session. Only when both
 * checks pass does it notify the session manager and then the V3 session manager. A call that
 * fails a check only logs an error-level message.
 */
package com.instabug.library.sessioncontroller;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.v3Session.h;
import com.instabug.library.util.InstabugSDKLogger;

/**
 * Exposes API's through which users can manage their sessions manually.
 */
public final class SessionControl {
    /**
     * Single shared instance; the static methods route all their work through it.
     */
    public static final SessionControl instance = new SessionControl();
    private SessionControl() {
    }

    private ManualSessionControlConfigurations getReproConfigurations() {
        return ReproConfigurationsAccess.getReproConfigurations();
    }

    private com.instabug.library.h getSessionManager() {
        return com.instabug.library.h.e();
    }

    private com.instabug.library.sessionV3.manager.a getSessionV3Manager() {
        return com.instabug.library.sessionV3.manager.a.a;
    }

    /**
     * Returns true if manual session control feature is enabled.
     */
    public static boolean isEnabled() {
        // Reads the flag again on every call, so a configuration change takes effect on the next
        // start or end call.
        return instance.getReproConfigurations().isEnabled();
    }

    /**
     * Starts a new manual session, unless the feature is disabled or a session is already running.
     */
    public static void startSession() {
        SessionControl sessionControl = instance;
        if (!isEnabled()) {
            sessionControl.logMessage("Manual session control feature is disabled, start a new session call is ignored!");
        } else if (InstabugCore.getRunningSession() != null) {
            sessionControl.logMessage("Current session must end before starting a new one, start a new session call is ignored!");
        } else {
            // The session manager is called first and the V3 manager then gets a start event; both
            // happen only when no session is running.
            sessionControl.getSessionManager().a(true);
            sessionControl.getSessionV3Manager().a(new h.c(true, false));
        }
    }

    /**
     * Finishes currently running session.
     */
    public static void endSession() {
        SessionControl sessionControl = instance;
        if (!isEnabled()) {
            sessionControl.logMessage("Manual session control feature is disabled, end a session call is ignored!");
        } else if (InstabugCore.getRunningSession() == null) {
            sessionControl.logMessage("There is no running session to end, end a session call is ignored!");
        } else {
            // Calls the same two managers in the same order as startSession, but with an end call
            // and an end event.
            sessionControl.getSessionManager().o();
            sessionControl.getSessionV3Manager().a(new h.d());
        }
    }

    private void logMessage(String s) {
        InstabugSDKLogger.e("IBG-Core", s);
    }
}
