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
import o.assignSpans;
import o.calculateItemBorders;
import o.guessMeasurement;
import o.isDragging;
import o.isUsingSpansToEstimateScrollbarDimensions;
import o.updateMeasurements;

import okhttp3.ResponseBody;

public interface HttpInterface {
    @calculateItemBorders(values = "/configData")
    isDragging<ClientConfigResponse> getClientConfigData(@isUsingSpansToEstimateScrollbarDimensions Map<String, Object> data);

    @calculateItemBorders(values = "/apicacheconfiguration")
    isDragging<APICategoryResponse> getAPICacheConfiguration();

    @calculateItemBorders(values = "/games")
    isDragging<List<GameConfig>> games(@updateMeasurements(valueOf = "country") int country);

    @guessMeasurement(Instrument = "user/experiments")
    isDragging<ExperimentsResponse> getDRSExperiments(@assignSpans ExperimentsRequest drsExperimentsRequest);

    @calculateItemBorders(values = "/timestamp")
    isDragging<ServerTimeResponse> serverTime();

    @calculateItemBorders(values = "/init/v3")
    isDragging<AppInit> init();

    @o.guessMeasurement(Instrument = "/refreshToken")
    o.isDragging<ResponseBody> updateToken(@o.assignSpans TokenRequest token);
}
