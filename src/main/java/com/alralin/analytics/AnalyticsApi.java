/*
 * Declares a Retrofit endpoint that POSTs an analytics event as the request body, expecting no
 * response payload.
 */
package com.alralin.analytics;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import shared.AnalyticsEvent;

public interface AnalyticsApi {

    @POST("/contentListener")
    Call<Void> trackEvent(@Body AnalyticsEvent request);
}
