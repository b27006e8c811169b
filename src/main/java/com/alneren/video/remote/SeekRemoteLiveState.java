package com.alneren.video.remote;

/** Where a jump to the live edge stands while a cast session plays the source. */
public enum SeekRemoteLiveState {
    IDLE,
    START,
    COMPLETED
}
