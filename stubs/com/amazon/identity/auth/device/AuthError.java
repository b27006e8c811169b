// Stand-in for the Login with Amazon SDK's error (the SDK is not served): an exception with its
// message and error type; only the server-response type, the one app.ResponseStateParser throws.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {

    public enum ERROR_TYPE {
        ERROR_SERVER_REPSONSE,
    }

    private final ERROR_TYPE type;

    public AuthError(String message, ERROR_TYPE type) {
        super(message);
        this.type = type;
    }
}
