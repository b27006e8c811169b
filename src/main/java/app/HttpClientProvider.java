/*
 * Exposes an OkHttpClient for callers that need to make HTTP requests.
 */
package app;

import okhttp3.OkHttpClient;

public interface HttpClientProvider {
    OkHttpClient httpClient();
}
