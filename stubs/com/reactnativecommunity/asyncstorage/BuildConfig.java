// The BuildConfig that Gradle generates for the async-storage module (built here from its npm
// source), with that module's build.gradle defaults: a 6 MB database, no dedicated executor, the
// classic storage.
package com.reactnativecommunity.asyncstorage;

public final class BuildConfig {
    public static final Long AsyncStorage_db_size = 6L;
    public static final boolean AsyncStorage_useDedicatedExecutor = false;
    public static final boolean AsyncStorage_useNextStorage = false;
}
