package common;

import com.app.dream11.dream11.DreamApplication;

import o.UserSessionStore;

/**
 * The app's graph as screens reach it: the signed-in user's part.
 */
public class AppComponent {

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
