/*
 * Wraps the config payload found under the JSON key data. The field stays null until it is set or
 * deserialized.
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class ClientConfigResponse {
    @SerializedName(value = "data")
    private ConfigData configData;

    public final ConfigData getConfigData() {
        return configData;
    }

    public final void setConfigData(ConfigData configData) {
        this.configData = configData;
    }
}
