// Stand-in for the Giphy core SDK's API client (the SDK is not served): only its HTTP method type,
// which app.HttpSession's requests take and no caller reads a member of.
package com.giphy.sdk.core.network.api;

public final class GPHApiClient {
    private GPHApiClient() {
    }

    public enum HTTPMethod {
    }
}
