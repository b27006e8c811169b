/*
 * Config payload holding events data read from the JSON key dh_wrapper and an
 * unsupported-integrations object that Gson maps by its field name. Both fields start null and
 * have plain getters and setters.
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class ConfigData {
    @SerializedName(value = "dh_wrapper")
    private DhWrapper eventsData;
    private UnSupportedIntegrations unSupportedIntegrations;

    public final DhWrapper getEventsData() {
        return eventsData;
    }

    public final void setEventsData(DhWrapper dhWrapper) {
        this.eventsData = dhWrapper;
    }

    public final UnSupportedIntegrations getUnSupportedIntegrations() {
        return unSupportedIntegrations;
    }

    public final void setUnSupportedIntegrations(UnSupportedIntegrations unSupportedIntegrations) {
        this.unSupportedIntegrations = unSupportedIntegrations;
    }

}
