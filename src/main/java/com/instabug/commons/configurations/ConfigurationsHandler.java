package com.instabug.commons.configurations;

/**
 * Takes a feature's part of the features response; with no response, its defaults.
 */
public interface ConfigurationsHandler {
    void handleConfiguration(String jsonResponse);

    void handleDefaultConfiguration();
}
