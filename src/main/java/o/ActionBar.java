package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Base of an analytics tracker backed by an outside SDK (the AppsFlyer one is Experimental): the
 * application it runs in, the callbacks it reports through and the device values it reads.
 */
public abstract class ActionBar {
    protected final Application context;
    protected final TrackerCallbacks callbacks;
    protected final CallSuper dependencies;

    public ActionBar(Application application, TrackerCallbacks callbacks, CallSuper dependencies) {
        this.context = application;
        this.callbacks = callbacks;
        this.dependencies = dependencies;
    }

    public abstract void init();

    public abstract Object getValue(AppConstants.EventKeys key);

    /** The install and app-open attribution data the SDK reports, as string maps. */
    public abstract Observable<Map<String, String>> observeAttributionData();

    public abstract void setUser(AuthResponse authResponse);

    public abstract void setValue(AppConstants.EventKeys key, Object value);

    /** Returns whether this tracker logged the event. */
    public abstract boolean trackEvent(NewEvents event);

    public abstract void setProperties(TrackingProperties properties);
}
