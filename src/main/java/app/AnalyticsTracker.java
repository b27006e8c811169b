package app;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import common.DeviceInfo;
import common.NavigationCallbacks;

/**
 * Base of an analytics SDK's tracker: it is set up once, takes the app's events, and follows the
 * user's state and log-in.
 */
public abstract class AnalyticsTracker {
    protected final Application application;
    protected final NavigationCallbacks uiListener;
    protected final DeviceInfo device;

    public AnalyticsTracker(Application application, NavigationCallbacks uiListener, DeviceInfo device) {
        this.application = application;
        this.uiListener = uiListener;
        this.device = device;
    }

    public abstract void initialize();

    /** Hands the event to the SDK; true once it is taken. */
    public abstract boolean sendEvent(NewEvents newEvents);

    public abstract void onUserStateUpdated(UserState userState);

    public abstract void onAuthenticated(AuthResponse authResponse);

    public abstract void setProperty(AppConstants.EventKeys eventKeys, Object obj);

    public abstract Object getProperty(AppConstants.EventKeys eventKeys);

    public abstract <T> TrackerClient<T> getClient();
}
