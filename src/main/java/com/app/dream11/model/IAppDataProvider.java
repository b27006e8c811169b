package com.app.dream11.model;

import common.DeviceHolder;

/**
 * The app's data: the device (with its stored settings) and the common event properties.
 */
public interface IAppDataProvider {
    DeviceHolder getDevice();

    IEventDataProvider getEventData();
}
