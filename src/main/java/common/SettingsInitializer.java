package common;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the device's display settings (locale, font scale, dark mode) in the app's settings:
 * recorded at start and again on each configuration change.
 */
public final class SettingsInitializer {
    private final Settings settings;

    private SettingsInitializer(Settings settings) {
        this.settings = settings;
    }

    public static void init(Settings settings) {
        settings.putString("locale", Locale.getDefault().toLanguageTag());
    }

    public static SettingsInitializer forSettings(Settings settings) {
        return new SettingsInitializer(settings);
    }

    public void update(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        settings.putString("locale", configuration.getLocales().get(0).toLanguageTag());
        settings.putString("font_scale", String.valueOf(configuration.fontScale));
        settings.putBoolean("dark_mode",
                (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }
}
