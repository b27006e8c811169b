/*
 * Contract for HTTP calls built from a server URL, path, method, response class, query parameters
 * and headers, each returning a PendingCall typed by that class; requestWithBody also sends a
 * body, and two executors are exposed.
 */
package app;

import android.net.Uri;

import com.giphy.sdk.core.network.api.GPHApiClient;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface HttpSession {
    Executor completionExecutor();

    ExecutorService requestExecutor();

    <T> PendingCall<T> request(Uri serverUrl, String path, GPHApiClient.HTTPMethod httpMethod, Class<T> responseClass, Map<String, String> queryParams, Map<String, String> headers);

    <T> PendingCall<T> requestWithBody(Uri serverUrl, String path, GPHApiClient.HTTPMethod httpMethod, Class<T> responseClass, Map<String, String> queryParams, Map<String, String> headers, Object body);
}
