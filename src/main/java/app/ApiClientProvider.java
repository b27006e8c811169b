/*
 * Keeps one process-wide ApiClient behind a single provider instance. getChain builds the client
 * lazily with double-checked locking, so several first callers racing each other still create it
 * only once.
 */
package app;

import java.util.List;

public final class ApiClientProvider {
    public static final ApiClientProvider INSTANCE;
    /**
     * Volatile so that a thread reading a non-null value also sees a fully constructed client.
     * getChain reads it once into a local to avoid a second volatile read.
     */
    private static volatile ApiClient instance;

    static {
        INSTANCE = new ApiClientProvider();
    }

    private ApiClientProvider() {
    }

    // Creates the client on first use; later calls return the same client and ignore their arguments.
    public final ApiClient getChain(NetworkClient networkClient, String baseUrl, String appType, List<? extends ResponseAdapter<?>> listOfAdapter, boolean flag) {
        // These null checks run on every call, even after the client exists and the arguments are
        // no longer used.
        Checks.checkParameterNotNull(networkClient, "networkClient");
        Checks.checkParameterNotNull(baseUrl, "baseUrl");
        Checks.checkParameterNotNull(appType, "appType");
        Checks.checkParameterNotNull(listOfAdapter, "listOfAdapter");
        ApiClient apiClient = instance;
        if (apiClient == null) {
            synchronized (this) {
                // Re-read under the lock because another thread may have created the client
                // between the first check and entering the monitor.
                apiClient = instance;
                if (apiClient == null) {
                    apiClient = new ApiClient(networkClient, baseUrl, appType, listOfAdapter, flag);
                    instance = apiClient;
                }
            }
        }
        return apiClient;
    }
}
