/*
 * Mutable pair of a response string and a React Native Promise; the response is checked as
 * non-null on construction and on set, while the promise may be null.
 */
package o;

import com.facebook.react.bridge.Promise;

public final class PendingResponse {
    private Promise promise;
    private String response;

    public PendingResponse() {
        // Mask 3 selects both defaults, giving an empty response and no promise.
        this(null, null, 3);
    }

    public PendingResponse(String str, Promise promise) {
        ParameterChecks.checkNotNull((Object) str, "response");
        this.response = str;
        this.promise = promise;
    }

    // Bit 1 of i selects the default response, bit 2 the default promise.
    public PendingResponse(String str, Promise promise, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? null : promise);
    }

    public final Promise getPromise() {
        return this.promise;
    }

    public final void setPromise(Promise promise) {
        this.promise = promise;
    }

    public final String getResponse() {
        return this.response;
    }

    public final void setResponse(String str) {
        ParameterChecks.checkNotNull((Object) str, "<set-?>");
        this.response = str;
    }
}
