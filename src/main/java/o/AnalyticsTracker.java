/*
 * Abstract base for analytics back ends. Subclasses decide per event in handleEvent and hold
 * properties, auth data and user state, while trackEvent runs the shared flow. The constructor
 * keeps the application, navigation callbacks and device info for subclasses, and builds an
 * AnalyticsLogger bound to this tracker.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import app.TrackerClient;
import app.UserState;
import common.DeviceInfo;
import common.NavigationCallbacks;

public abstract class AnalyticsTracker {

    protected Application context;
    protected NavigationCallbacks callbacks;
    protected DeviceInfo cs;
    protected AnalyticsLogger helper;

    public AnalyticsTracker(Application context, NavigationCallbacks callbacks, DeviceInfo cs) {
        this.context = context;
        this.callbacks = callbacks;
        this.cs = cs;
        // Passing this during construction means subclass fields are not yet set when the logger
        // receives it.
        helper = new AnalyticsLogger(this);
    }

    public void setProjects(String projects) {
    }

    public void trackEvent(NewEvents event) {
        if (event != null) {
            event.getEventName();
            // handleEvent runs for every non-null event, even one without properties; its result
            // only gates the log line.
            boolean eventValid = handleEvent(event);
            if (event.getPropertiesMap() != null) {
                // Logging needs both a properties map and a true result from handleEvent.
                if (eventValid) {
                    AnalyticsLogger.log("Events: " + event.getEventName() +
                            " values:" + event.getPropertiesMap());
                }
            }
        }
    }

    public abstract <T> TrackerClient<T>
        getResult();

    /**
     * No-op by default, so subclasses need not override it.
     */
    public void initialize() {
    }

    public abstract boolean handleEvent(NewEvents event);

    public abstract void setProperty(AppConstants.EventKeys eventKey, Object value);

    public abstract Object getProperty(AppConstants.EventKeys eventKey);

    public abstract void reset();

    public abstract void setAuthResponse(AuthResponse parseRow);

    public abstract void handleRequest(UserState req);
}
