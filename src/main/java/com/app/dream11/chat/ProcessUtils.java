/*
 * Finds the name of the running process once, caches it in a static field, and tests it by
 * substring or against a package name to tell push, Xiaomi and main processes apart.
 * getCurrentProcessFullName fills the cache through getProcessName. On API 28 and above,
 * getProcessName asks the platform. Otherwise it reads the first line of the process's /proc
 * cmdline file, strips blank and control characters from both ends, and returns null on any
 * failure. The cache is not synchronized, so concurrent first calls may each do the lookup.
 */
package com.app.dream11.chat;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import o.ExpressionChecks;

public final class ProcessUtils {
    public static final ProcessUtils INSTANCE = new ProcessUtils();
    private static final String D11_PUSH_PROCESS = "D11PushProcess";
    private static final String XIAOMI_PROCESS = "pushservice";
    private static String currentProcessFullNameInternal;

    private ProcessUtils() {
    }

    public static final boolean isPushProcess() {
        String currentProcessFullName = getCurrentProcessFullName();
        // The match is case-sensitive and may occur anywhere in the name, so
        // "com.app:D11PushProcess" matches. An unknown name gives false.
        return currentProcessFullName != null ? StringsKt.contains((CharSequence) currentProcessFullName, (CharSequence) "D11PushProcess", false) : false;
    }

    public static final boolean isMainProcess(String packageName) {
        ExpressionChecks.InstrumentAction((Object) packageName, "packageName");
        String currentProcessFullName = getCurrentProcessFullName();
        if (currentProcessFullName != null) {
            return ExpressionChecks.InstrumentAction((Object) currentProcessFullName, (Object) packageName);
        }
        // When the name cannot be found, the process counts as the main one, unlike the two
        // substring checks, which return false.
        return true;
    }

    public static final boolean isXIAOMIProcess() {
        String currentProcessFullName = getCurrentProcessFullName();
        return currentProcessFullName != null ? StringsKt.contains((CharSequence) currentProcessFullName, (CharSequence) XIAOMI_PROCESS, false) : false;
    }

    public static void getCurrentProcessFullName$annotations() {
    }

    public static final String getCurrentProcessFullName() {
        // Only a non-null name is kept, so after a failed lookup every later call tries again.
        if (currentProcessFullNameInternal == null) {
            currentProcessFullNameInternal = INSTANCE.getProcessName();
        }
        return currentProcessFullNameInternal;
    }

    private static void getCurrentProcessFullNameInternal$annotations() {
    }

    public final String getProcessName() {
        Object outcome;
        Object processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        int myPid = android.os.Process.myPid();
        // A pid of zero or below skips the file read and gives null.
        if (myPid <= 0) {
            return null;
        }
        try {
            Result.Companion companion = Result.Companion;
            // Disk reads are allowed only while the reader is opened. The finally block puts the
            // previous policy back, so the readLine below runs under the original policy.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            BufferedReader bufferedReader;
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
            java.lang.String readLine = bufferedReader.readLine();
            ExpressionChecks.checkNotNullExpressionValue(readLine, "bufferedReader.readLine()");
            String cmdline = readLine;
            // strips characters up to and including ' ' from both ends
            int end = cmdline.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The cmdline file ends arguments with NUL characters, which fall in the stripped
            // range. For "\0ab\0\0", start stops at 1, end falls from 4 to 2, and the result is
            // "ab".
            while (start <= end) {
                boolean isBlank = ExpressionChecks.compare((int) cmdline.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            }
            java.lang.String trimmed = cmdline.subSequence(start, end + 1).toString();
            try {
                Result.Companion companion2 = Result.Companion;
                // A failed close is ignored, so the name already read is still returned.
                bufferedReader.close();
            } catch (Throwable closeError) {
                Result.Companion companion3 = Result.Companion;
            }
            outcome = trimmed;
        } catch (Throwable error) {
            Result.Companion companion4 = Result.Companion;
            // Any throwable, including a missing file or a null first line, becomes a failure and
            // so a null return.
            outcome = ResultKt.createFailure(error);
        }
        if (!(outcome instanceof Result.Failure)) {
            processName = outcome;
        }
        return (String) processName;
    }
}
