/*
 * Collects the parameters of an authentication request in one JSON object. Each setter rejects
 * null through Checks and writes its value under a fixed key in params. The id, code and
 * signup-type setters then also copy the value into a field that their getters return. Username
 * and custom data are kept only in the JSON.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRequestBuilder {
    private final JSONObject params = new JSONObject();
    private String authId = "";
    private String authCode = "";
    /**
     * This default is only what the getter returns, since params has no signup-type key until
     * setSignupType is called.
     */
    private String signupType = "third_party";

    public AuthRequestBuilder() {
        new JSONObject();
    }

    public final JSONObject getParams() {
        return this.params;
    }

    public final String getAuthId() {
        return this.authId;
    }

    public final void setAuthId(String value) {
        // The put runs before the field is assigned, so a failing put leaves the old field value
        // in place, and any throwable is rethrown unchecked.
        try {
            Checks.checkNotNull((Object) value, "value");
            this.params.put("auth_id", value);
            this.authId = value;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String getAuthCode() {
        return this.authCode;
    }

    public final void setAuthCode(String value) {
        try {
            Checks.checkNotNull((Object) value, "value");
            this.params.put("auth_code", value);
            this.authCode = value;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String getSignupType() {
        return this.signupType;
    }

    public final void setSignupType(String value) {
        try {
            Checks.checkNotNull((Object) value, "value");
            this.params.put("signup-type", value);
            this.signupType = value;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void setUsername(String value) {
        try {
            Checks.checkNotNull((Object) value, "value");
            this.params.put("username", value);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlike the other setters, this one declares JSONException instead of rethrowing it
     * unchecked.
     */
    public final void setCustomData(JSONObject value) throws JSONException {
        Checks.checkNotNull(value, "value");
        this.params.put("custom_data", value);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
