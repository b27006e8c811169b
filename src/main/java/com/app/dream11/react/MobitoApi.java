package com.app.dream11.react;

import shared.ApiCall;
import shared.ExperimentMocksResponse;
import shared.HttpGet;
import shared.MocksResponse;
import shared.QueryParam;
import shared.RequestHeaders;

/**
 * Mock endpoints, each looked up by the device id passed as a query parameter.
 */
public interface MobitoApi {
    @HttpGet(path = "mock/getDRSExperimentMocks")
    ApiCall<ExperimentMocksResponse> getDRSExperimentMocks(@QueryParam(name = "deviceId") String deviceId);

    @HttpGet(path = "mock/getFeatureFlagMocks")
    @RequestHeaders(value = "OSName:Android")
    ApiCall<MocksResponse> getMobitoFeatureFlag(@QueryParam(name = "deviceId") String deviceId);

    @HttpGet(path = "/sendbird")
    ApiCall<MocksResponse> getSendbirdMocks(@QueryParam(name = "deviceId") String deviceId);
}
