package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import common.DeviceHolder;

/** The body of "/refreshToken": the stored session token, the refresh token and the app's event properties. */
public final class TokenRequest {
    @SerializedName("token")
    private final String token;
    @SerializedName("properties")
    private final Map<String, Object> properties;
    @SerializedName("refreshToken")
    private String refreshToken;

    public TokenRequest(DeviceHolder device, IEventDataProvider eventData) {
        this.token = device.getStorage().getSettings().getAuthToken();
        this.properties = eventData.getEventProperties();
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
