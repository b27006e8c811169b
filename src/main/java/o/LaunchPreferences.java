package o;

import common.Settings;

/** The launch values kept in the device's settings: whether this is the first launch after install. */
public class LaunchPreferences {
    static final String FIRST_LAUNCH = "is_first_launch";

    private final Settings settings;
    private boolean firstLaunch;

    public LaunchPreferences(Settings settings) {
        this.settings = settings;
        this.firstLaunch = settings.getBoolean(FIRST_LAUNCH);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    /** Writes the values set since this object was read. */
    public void save() {
        settings.putBoolean(FIRST_LAUNCH, firstLaunch);
    }
}
