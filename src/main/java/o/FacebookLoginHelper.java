/*
 * Turns Facebook login outcomes into app result objects. The constructor registers LoginCallback
 * with a callback manager. LoginCallback turns a login result into FbLoginResult with flag false,
 * and the no-argument callback into FbLoginResult with flag true and no result. It sends a
 * FacebookException down the base class's error path. GraphCallback turns a Graph API response
 * into FbLoginDataResult holding the email and fields of the login result, or reports the
 * response's error.
 */
package o;

import com.app.dream11.model.FbLoginDataResult;
import com.app.dream11.model.FbLoginResult;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.getInitSettings;

import org.json.JSONObject;

public class FacebookLoginHelper {
    private final invalidateAnchor callbackManager = invalidateAnchor.values.InstrumentAction();
    private final LoginCallback loginCallback = new LoginCallback((byte) 0);

    public FacebookLoginHelper() {
        new GraphCallback((byte) 0);
        registerCallback();
    }

    public void registerCallback() {
        try {
            getInitSettings.$values().InstrumentAction(this.callbackManager, this.loginCallback);
        } catch (Exception e) {
            // Registration failures are ignored
        }
    }

    static final class LoginCallback extends ActivityResultContracts$OpenDocumentTree<FbLoginResult> implements getChangedAfterNestedScroll {
        @Override
        public void Instrument(Object result) {
            // A result that is not of the expected login result type fails here with
            // ClassCastException.
            handleSuccess((com.facebook.login.aj$a) result);
        }

        public void handleSuccess(com.facebook.login.aj$a result) {
            values(new FbLoginResult(false, result));
        }

        private LoginCallback() {
        }

        @Override // o.getChangedAfterNestedScroll
        public void $values() {
            values(new FbLoginResult(true, null));
        }

        @Override // o.getChangedAfterNestedScroll
        public void $values(FacebookException facebookException) {
            $values((Throwable) facebookException);
        }

        LoginCallback(byte b) {
            this();
        }
    }

    static final class GraphCallback extends ActivityResultContracts$OpenDocumentTree<FbLoginDataResult> implements GraphRequest.values {
        private GraphCallback() {
        }

        @Override // com.facebook.GraphRequest.values
        public void values(JSONObject jSONObject, GraphResponse graphResponse) {
            try {
                graphResponse.values();
                // A null error object from the response means success.
                if (graphResponse.InstrumentAction() == null) {
                    // optString yields an empty string when the JSON has no email.
                    String email = jSONObject.optString("email");
                    com.facebook.login.aj$a loginResult = (com.facebook.login.aj$a) graphResponse.values().HaptikSDK$b();
                    values(new FbLoginDataResult(email, loginResult.valueOf().HaptikSDK$c(), loginResult.Instrument(), loginResult.values()));
                } else {
                    $values(graphResponse.InstrumentAction().ag$a());
                }
            } catch (Exception e) {
                // Any exception in the success path, including a failed cast, is reported as an
                // error rather than thrown.
                $values(e);
            }
        }

        GraphCallback(byte b) {
            this();
        }
    }
}
