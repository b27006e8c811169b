package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

/** The server's clock, in epoch millis, as "/timestamp" returns it. */
public final class ServerTimeResponse {
    @SerializedName("serverTime")
    private long serverTime;

    public long getServerTime() {
        return serverTime;
    }
}
