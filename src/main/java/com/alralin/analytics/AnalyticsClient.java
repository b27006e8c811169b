package com.alralin.analytics;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the SDK's analytics API. The setting alralin.analyticsUrl (a system property) names the
 * analytics host; events go to its /contentListener.
 */
public final class AnalyticsClient {

    private static final String BASE_URL_SETTING = "alralin.analyticsUrl";
    private static final String DEFAULT_BASE_URL = "https://analytics.payments.example/";

    private AnalyticsClient() {
    }

    public static AnalyticsApi api() {
        String url = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AnalyticsApi.class);
    }
}
