/*
 * Gives the file cache directory for background ANR data: a bg_anr folder under the current
 * session directory. The path is built through the companion BgAnrFileLocator, and deletion uses
 * the interface's default implementation.
 */
package com.instabug.bganr;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BgAnrCacheDirectory implements FileCacheDirectory {

    public static final BgAnrFileLocator Companion = new BgAnrFileLocator(null);

    private final SessionCacheDirectory sessionDirectory;

    public BgAnrCacheDirectory(SessionCacheDirectory parentDir) {
        Intrinsics.checkNotNullParameter(parentDir, "parentDir");
        this.sessionDirectory = parentDir;
    }

    @Override
    public void deleteFileDir() {
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    /*
    example:
             <currentSessionDirectory>/bg_anr
     */
    @Override
    public File getFileDirectory() {
        File currentSessionDirectory = sessionDirectory.getCurrentSessionDirectory();
        // Returns null when there is no current session. Otherwise it returns the path without
        // creating the folder.
        return currentSessionDirectory == null ? null : BgAnrFileLocator.access$bgAnrDirectoryOf(Companion, currentSessionDirectory);
    }
}
