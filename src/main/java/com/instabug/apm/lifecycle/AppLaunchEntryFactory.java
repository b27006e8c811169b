/*
 * Declares how an app launch entry is built from a screen name, a launch type and a repository.
 */
package com.instabug.apm.lifecycle;

import com.instabug.apm.cache.model.AppLaunchEntry;

public interface AppLaunchEntryFactory {

    AppLaunchEntry createLaunchEntry(
            String screenName,
            String type,
            AppLaunchDataRepository appLaunchDataRepository
    );
}
