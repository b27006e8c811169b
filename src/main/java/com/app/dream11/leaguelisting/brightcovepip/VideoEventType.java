package com.app.dream11.leaguelisting.brightcovepip;

/**
 * The kinds of video event posted to the app's video screens (a user's log-out stops them).
 */
public enum VideoEventType {
    ON_LOG_OUT
}
