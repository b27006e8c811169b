package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.SessionReplayProvider;

public abstract class SrLogTypes {
    /**
     * Resolves the configured code for the log's type.
     */
    public static final int getLogTypeCode(SessionReplayLog log) {
        // The code is looked up in the current configurations on every call. The log must not be
        // null.
        return SessionReplayProvider.getConfigurations().getLogTypeCode(log.getLogType());
    }
}
