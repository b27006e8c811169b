package o;

import com.app.dream11.dream11.DreamApplication;

/** What the dashboard features read: the UTM store over the device's settings. */
public final class DashboardFeatureProvider {

    public UtmStore getUtmStore() {
        return new UtmStore(DreamApplication.getInstance().getSettings());
    }
}
