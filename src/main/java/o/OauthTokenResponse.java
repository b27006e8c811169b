/*
 * OAuth response whose token parsing must succeed. It logs its creation with the app id and
 * reports no match from matches. A null token from the superclass parser becomes an AuthError.
 */
package o;

import com.amazon.identity.auth.device.AuthError;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class OauthTokenResponse extends OauthResponse {
    private static final String TAG = "ba";

    OauthTokenResponse(HttpResponse httpResponse, String appId, String requestType) {
        super(httpResponse, appId, requestType);
        LogHelper.log(TAG, "Creating OauthCodeForTokenResponse appId=" + appId);
    }

    @Override
    boolean matches(String first, String second) {
        return false;
    }

    @Override
    public AuthToken parseToken(JSONObject json) throws AuthError {
        AuthToken token = super.parseToken(json);
        // A null result from the superclass means the JSON held no token, which is reported as a
        // JSON-type error.
        if (token != null) {
            return token;
        }
        throw new AuthError("JSON response did not contain an AccessAtzToken", AuthError.ERROR_TYPE.ERROR_JSON);
    }
}
