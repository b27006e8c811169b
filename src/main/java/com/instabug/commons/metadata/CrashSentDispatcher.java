package com.instabug.commons.metadata;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.OnCrashSentCallback;
import com.instabug.crash.configurations.CrashConfiguration;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import kotlin.Result;

import runtime.FailureWrapper;
import runtime.Validation;
import runtime.VoidResult;

public final class CrashSentDispatcher implements OnCrashSentCallback {

    public static final CrashSentDispatcher instance = new CrashSentDispatcher();

    private CrashSentDispatcher() {
    }

    @Override
    public void onCrashSent(CrashMetadata crashMetaData) {
        Validation.checkNotNullParameter(crashMetaData, "crashMetaData");

        // The dispatch runs as an IO pool task, so onCrashSent returns without waiting for the
        // user callback.
        PoolProvider.postIOTask(() -> dispatchCrashSent(crashMetaData));
    }

    private final CrashConfiguration getCrashConfigurations() {
        return CrashLocator.getCrashConfigurations();
    }

    private final OnCrashSentCallback getUserCrashCallback() {
        return CommonsLocator.getUserCrashMetadataCallback();
    }

    /**
     * Invokes the user callback only when metadata callbacks are enabled in the crash
     * configuration and a callback is registered.
     */
    private static final void dispatchCrashSent(CrashMetadata crashMetaData) {
        Validation.checkNotNullParameter(crashMetaData, "$crashMetaData");

        Object result;
        try {
            Result.Companion companion = Result.Companion;

            CrashSentDispatcher instance = CrashSentDispatcher.instance;
            VoidResult callResult = null;

            // When disabled, instance is set to null so neither the callback lookup nor the call
            // happens.
            if (instance.getCrashConfigurations().isMetadataCallbackEnabled()) {
                instance = CrashSentDispatcher.instance;
            } else {
                instance = null;
            }

            if (instance != null) {
                OnCrashSentCallback onCrashSentCallback = instance.getUserCrashCallback();

                if (onCrashSentCallback != null) {
                    onCrashSentCallback.onCrashSent(crashMetaData);
                    callResult = VoidResult.value;
                }
            }

            // A skipped call still yields a success result holding null, so only failures reach
            // the logger.
            result = Result.constructor_impl(callResult);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(FailureWrapper.wrap(throwable));
        }

        Throwable error = Result.exceptionOrNull_impl(result);

        if (error != null) {
            InstabugSDKLogger.e("IBG-CR", "Something went wrong while calling OnCrashSentCallback", error);
        }
    }
}
