/*
 * Declares the Retrofit endpoints for startup configuration, server time, experiments and token
 * refresh; each method returns a Call that runs only when it is executed or enqueued.
 */
package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import o.ExperimentsRequest;
import o.ExperimentsResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpInterface {
    /**
     * Each map entry becomes one query parameter.
     */
    @GET("/configData")
    Call<ClientConfigResponse> getClientConfigData(@QueryMap Map<String, Object> data);

    @GET("/apicacheconfiguration")
    Call<APICategoryResponse> getAPICacheConfiguration();

    @GET("/games")
    Call<List<GameConfig>> games(@Query("country") int country);

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while the
     * slash-prefixed paths resolve from the host root.
     */
    @POST("user/experiments")
    Call<ExperimentsResponse> getDRSExperiments(@Body ExperimentsRequest drsExperimentsRequest);

    @GET("/timestamp")
    Call<ServerTimeResponse> serverTime();

    @GET("/init/v3")
    Call<AppInit> init();

    /**
     * The TokenRequest is serialized as the body, and the response body is returned raw, not
     * parsed.
     */
    @POST("/refreshToken")
    Call<ResponseBody> updateToken(@Body TokenRequest token);
}
