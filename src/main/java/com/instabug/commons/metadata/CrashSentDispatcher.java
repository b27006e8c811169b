/*
 * Forwards crash-sent notifications to the callback that the user registered in CommonsLocator.
 * Each notification is posted to the IO pool, where the callback runs only if the crash
 * configuration's g() check returns true and a callback is registered. Any throwable from the
 * check or the callback is captured as a Kotlin Result failure and logged under the "IBG-CR" tag
 * instead of propagating.
 */
package com.instabug.commons.metadata;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.OnCrashSentCallback;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import runtime.Validation;

public final class CrashSentDispatcher implements OnCrashSentCallback {

    public static final CrashSentDispatcher instance = new CrashSentDispatcher();

    private CrashSentDispatcher() {
    }

    @Override
    public void onCrashSent(CrashMetadata crashMetaData) {
        Validation.checkNotNullParameter(crashMetaData, "crashMetaData");

        // Posting to the IO pool lets onCrashSent return at once, and the user callback runs off
        // the caller's thread.
        PoolProvider.postIOTask(() -> dispatchCrashSent(crashMetaData));
    }

    private final com.instabug.crash.configurations.b getCrashConfigurations() {
        return com.instabug.crash.di.a.b();
    }

    private final OnCrashSentCallback getUserCrashCallback() {
        return CommonsLocator.getUserCrashMetadataCallback();
    }

    private static final void dispatchCrashSent(CrashMetadata crashMetaData) {
        Validation.checkNotNullParameter(crashMetaData, "$crashMetaData");

        Object result;
        try {
            Result.Companion companion = Result.Companion;

            CrashSentDispatcher instance = CrashSentDispatcher.instance;
            Unit callResult = null;

            // Clearing instance when the check is false makes the block below skip the callback.
            if (instance.getCrashConfigurations().g()) {
                instance = CrashSentDispatcher.instance;
            } else {
                instance = null;
            }

            if (instance != null) {
                OnCrashSentCallback onCrashSentCallback = instance.getUserCrashCallback();

                // With no registered callback nothing is invoked, and the result stays null rather
                // than becoming a failure.
                if (onCrashSentCallback != null) {
                    onCrashSentCallback.onCrashSent(crashMetaData);
                    callResult = Unit.INSTANCE;
                }
            }

            result = callResult;
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }

        // Only a captured failure carries an exception; null and Unit results log nothing.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;

        if (error != null) {
            InstabugSDKLogger.e("IBG-CR", "Something went wrong while calling OnCrashSentCallback", error);
        }
    }
}
