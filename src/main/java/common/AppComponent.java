package common;

import com.app.dream11.dream11.DreamApplication;

import o.BaseUrls;
import o.UserSessionStore;

/**
 * The app's graph as screens reach it: the environment the app talks to and the signed-in user's
 * part.
 */
public class AppComponent {

    /** The base URL of the environment the app runs against (the setting d11.baseUrl). */
    public String getEnvironment() {
        return BaseUrls.getBaseUrl();
    }

    /** The session's stored tokens. */
    public UserSessionStore getSessionManager() {
        return getUserComponent().getUserSession();
    }

    public UserComponent getUserComponent() {
        return new UserComponent(DreamApplication.getInstance());
    }

    /** The signed-in user's session, kept in the device's store. */
    public static class UserComponent {
        private final UserSessionStore userSession;

        UserComponent(android.content.Context context) {
            this.userSession = new UserSessionStore(context);
        }

        public UserSessionStore getUserSession() {
            return userSession;
        }
    }
}
