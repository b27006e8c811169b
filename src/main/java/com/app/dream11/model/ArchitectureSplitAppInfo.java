/*
 * Serializable holder for an app URL read from the JSON key appUrl. It starts as an empty string,
 * and the setter accepts null.
 */
package com.app.dream11.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ArchitectureSplitAppInfo implements Serializable {

    @SerializedName("appUrl")
    private String appUrl = "";

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
