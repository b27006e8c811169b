package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * The settings the application reads at start, written with their defaults where the device has
 * none yet: animations on, certificate transparency off.
 */
public final class DefaultSettings implements InitSettings {
    public static final DefaultSettings instance = new DefaultSettings();

    private DefaultSettings() {
    }

    @Override
    public void load() {
        Settings settings = DreamApplication.getInstance().getSettings();
        if (!settings.contains("animation")) settings.putBoolean("animation", true);
        if (!settings.contains("should_enable_certificate_transparency")) {
            settings.putBoolean("should_enable_certificate_transparency", false);
        }
    }
}
