package com.app.dream11.model;

import java.util.Map;

/**
 * The properties every event and request carries about the app and device (platform, app
 * version, device model...).
 */
public interface IEventDataProvider {
    Map<String, Object> getEventProperties();
}
