/*
 * A bound Android service whose onBind hands every client the same MainProcessServerBinder
 * instance, exposing its group-ID check.
 */
package com.app.dream11.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class MainProcessServerService extends Service {
    private final MainProcessServerBinder binder = new MainProcessServerBinder();

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
