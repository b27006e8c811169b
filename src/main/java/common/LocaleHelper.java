/*
 * Builds a context whose configuration copies the base context's but carries the given locale,
 * parsed from a language tag such as "en-IN".
 */
package common;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Wraps a context so its resources use the app's locale. */
public final class LocaleHelper {
    private final Locale locale;

    private LocaleHelper(Locale locale) {
        this.locale = locale;
    }

    public static LocaleHelper forLocale(String languageTag) {
        return new LocaleHelper(Locale.forLanguageTag(languageTag));
    }

    public Context wrap(Context base) {
        // Copying leaves the base context's own configuration untouched.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
