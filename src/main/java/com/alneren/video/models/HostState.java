package com.alneren.video.models;

/**
 * Where the view hosting a player is in its life. Declared in lifecycle order: a later state
 * compares greater.
 */
public enum HostState {
    CREATED,
    ATTACHED,
    RESUMED,
    PAUSED,
    DEATTACHED,
    DESTROYED
}
