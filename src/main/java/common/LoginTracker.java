package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/** Tracks the login and logout events. */
public class LoginTracker {

    private final EventTracker eventTracker = new EventTracker();

    public void trackLoginError(String errorMessage) {
        eventTracker.track(new NewEvents("Login Error", EventCategory.LOGIN).addProperty("errorMessage", errorMessage));
    }

    /** The source says who logged out: "auto" when the session expired, else the user. */
    public void trackLogout(String source) {
        eventTracker.track(new NewEvents("Logout", EventCategory.LOGIN).addProperty("source", source));
    }
}
