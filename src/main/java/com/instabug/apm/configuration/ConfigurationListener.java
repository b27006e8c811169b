package com.instabug.apm.configuration;

import org.json.JSONObject;

/**
 * Applies one APM feature's part of the features response (written from
 * ComposeSpansConfigurationParser and ComposeSpansLocator).
 */
public interface ConfigurationListener {

    void parse(JSONObject jsonObject);

    void disable();
}
