package com.alralin.analytics;

import shared.AnalyticsEvent;
import shared.ApiCall;
import shared.PostEndpoint;
import shared.RequestPayload;

public interface AnalyticsApi {

    /**
     * Posts one event as the request body; no response body is read.
     */
    @PostEndpoint(path = "/contentListener")
    ApiCall<Void> trackEvent(@RequestPayload AnalyticsEvent request);
}
