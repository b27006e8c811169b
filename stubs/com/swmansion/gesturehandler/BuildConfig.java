// The BuildConfig that Gradle generates for the gesture-handler module (built here from its npm
// source): a release build of React Native's old architecture (its build.gradle's default).
package com.swmansion.gesturehandler;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
