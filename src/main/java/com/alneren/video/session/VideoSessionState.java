package com.alneren.video.session;

/**
 * The states of a video session, in order: every state up to PLAYING counts as an active
 * session.
 */
public enum VideoSessionState {
    CREATED,
    LOADING,
    LOADED,
    STARTED,
    RESUMED,
    PLAYING,
    PAUSED,
    SUSPENDED,
    ERROR,
    FINISHED
}
