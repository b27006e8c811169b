package com.instabug.commons;

import android.content.Context;

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;

/**
 * A feature's part of the SDK's lifecycle: the SDK's init, stop and reset, its core events, and an
 * application context coming and going.
 */
public interface FeatureLifecycleDelegate {
    void onSdkInit();

    void onCoreEvent(IBGSdkCoreEvent sdkCoreEvent);

    void onContextAvailable(Context context);

    void onSdkStop();

    void onContextDestroyed(Context context);

    void onSdkReset();
}
