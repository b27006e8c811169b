package common;

/** The outcome of an API call: where it went, its status code, what the app should do and the payload. */
public class ApiResponse {

    public enum Action {
        NONE,
        SHOW_LOGOUT,
        SHOW_LOGIN_ERROR_DIALOG
    }

    private final String endpoint;
    private final int statusCode;
    private final Action action;
    private final Object payload;

    public ApiResponse(String endpoint, int statusCode, Action action, Object payload) {
        this.endpoint = endpoint;
        this.statusCode = statusCode;
        this.action = action;
        this.payload = payload;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Action getAction() {
        return action;
    }

    public Object getPayload() {
        return payload;
    }
}
