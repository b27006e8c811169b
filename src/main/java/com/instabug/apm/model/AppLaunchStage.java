package com.instabug.apm.model;

/**
 * The stages of an app launch: the application's creation, the first activity's creation and its
 * start.
 */
public enum AppLaunchStage {
    APP_CREATION,
    ACTIVITY_CREATION,
    ACTIVITY_START
}
