/*
 * Retrofit endpoints that fetch mock experiment, feature-flag and Sendbird data for a device id,
 * each returned as a Call that the caller must execute or enqueue.
 */
package com.app.dream11.react;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import shared.ExperimentMocksResponse;
import shared.MocksResponse;

public interface MobitoApi {
    @GET("mock/getDRSExperimentMocks")
    Call<ExperimentMocksResponse> getDRSExperimentMocks(@Query("deviceId") String deviceId);

    @GET("mock/getFeatureFlagMocks")
    @Headers("OSName:Android")
    Call<MocksResponse> getMobitoFeatureFlag(@Query("deviceId") String deviceId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under the
     * base URL's path.
     */
    @GET("/sendbird")
    Call<MocksResponse> getSendbirdMocks(@Query("deviceId") String deviceId);
}
