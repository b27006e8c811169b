/*
 * Finds and creates background-ANR files inside a session directory. Lookups list the session
 * folder for a directory named bg_anr, then list that folder for trace-bl.txt or trace-vld.txt,
 * and return the first match or null when a level is missing or cannot be listed.
 * createBlTraceFile builds the paths directly and creates the folder and an empty file only when
 * they are missing. BgAnrCacheDirectory reaches the private path builder through the static
 * access$ bridge, on the instance made with the marker constructor.
 */
package com.instabug.bganr;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class BgAnrFileLocator {
    private BgAnrFileLocator() {
    }

    public /* synthetic */ BgAnrFileLocator(DefaultConstructorMarker marker) {
        this();
    }

    public static final /* synthetic */ File access$bgAnrDirectoryOf(BgAnrFileLocator locator, File file) {
        return locator.bgAnrDirectoryOf(file);
    }

    /**
     * Builds the path only and does not touch the disk. For example, "/data/s1" becomes
     * "/data/s1/bg_anr", using the platform separator.
     */
    private final File bgAnrDirectoryOf(File file) {
        StringBuilder stringBuilder = new StringBuilder(file.getAbsolutePath());
        stringBuilder.append(File.separator);
        stringBuilder.append("bg_anr");
        return new File(stringBuilder.toString());
    }

    private static final boolean isBgAnrDirectory(File file) {
        return file.isDirectory() && Intrinsics.areEqual(file.getName(), (Object) "bg_anr");
    }

    private static final boolean isBlTraceFile(File file) {
        return Intrinsics.areEqual(file.getName(), (Object) "trace-bl.txt");
    }

    private static final boolean isVldTraceFile(File file) {
        return Intrinsics.areEqual(file.getName(), (Object) "trace-vld.txt");
    }

    /**
     * listFiles returns null when sessionDir is not a directory or cannot be read, and this method
     * then returns null as well.
     */
    public final File getBgAnrDirectory(File sessionDir) {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
        File[] files = sessionDir.listFiles(BgAnrFileLocator::isBgAnrDirectory);
        return files == null ? null : ArraysKt.firstOrNull(files);
    }

    /**
     * Returns null if the bg_anr folder or the trace-bl.txt file inside it is missing.
     */
    public final File getBlTraceFile(File sessionDir) {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
        File bgAnrDir = getBgAnrDirectory(sessionDir);
        if (bgAnrDir != null) {
            File[] files = bgAnrDir.listFiles(BgAnrFileLocator::isBlTraceFile);
            if (files != null) {
                return ArraysKt.firstOrNull(files);
            }
        }
        return null;
    }

    public final File getVldTraceFile(File sessionDir) {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
        File bgAnrDir = getBgAnrDirectory(sessionDir);
        if (bgAnrDir != null) {
            File[] files = bgAnrDir.listFiles(BgAnrFileLocator::isVldTraceFile);
            if (files != null) {
                return ArraysKt.firstOrNull(files);
            }
        }
        return null;
    }

    /**
     * Existing files are kept as they are, so repeated calls return the same file without emptying
     * it. An IOException from creating the file is passed to the caller.
     */
    public final File createBlTraceFile(File sessionDir) throws IOException {
        Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
        File bgAnrDir = bgAnrDirectoryOf(sessionDir);
        if (!bgAnrDir.exists()) {
            bgAnrDir.mkdirs();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bgAnrDir.getAbsolutePath());
        stringBuilder.append(File.separator);
        stringBuilder.append("trace-bl.txt");
        File blTraceFile = new File(stringBuilder.toString());
        if (!blTraceFile.exists()) {
            blTraceFile.createNewFile();
        }
        return blTraceFile;
    }
}
