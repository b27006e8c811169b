/*
 * Builds one IAppDataProvider from the application context and keeps it behind a static instance.
 * The provider's device is fetched from DeviceProvider on each getDevice call. Its event data is a
 * single lambda that builds a fresh map of platform, OS release, device model and package name
 * every time it is asked.
 */
package com.app.dream11.model;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import common.DeviceHolder;
import o.DeviceProvider;

/**
 * Process-wide holder of the app's data provider. init runs first in the application's start;
 * getInstance() is null before it.
 */
public final class DataHolderFactory {
    private static DataHolderFactory instance;

    private final IAppDataProvider provider;

    private DataHolderFactory(Context context) {
        // The application context is kept rather than the one passed in, so the lambdas do not
        // hold on to an activity.
        Context appContext = context.getApplicationContext();
        IEventDataProvider eventData = () -> {
            Map<String, Object> properties = new HashMap<>();
            properties.put("platform", "android");
            properties.put("osVersion", Build.VERSION.RELEASE);
            properties.put("deviceModel", Build.MODEL);
            properties.put("packageName", appContext.getPackageName());
            return properties;
        };
        provider = new IAppDataProvider() {
            @Override
            public DeviceHolder getDevice() {
                return DeviceProvider.getInstance(appContext);
            }

            @Override
            public IEventDataProvider getEventData() {
                return eventData;
            }
        };
    }

    public static synchronized void init(Context context) {
        // Calling init again replaces the instance and its provider; code that already holds the
        // old instance keeps using it.
        instance = new DataHolderFactory(context);
    }

    public static synchronized DataHolderFactory getInstance() {
        return instance;
    }

    public IAppDataProvider getProvider() {
        return provider;
    }
}
