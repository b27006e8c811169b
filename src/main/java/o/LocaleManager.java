package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The app's languages: those the config turns off are not offered. */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();
    private final List<String> disabledLanguages = new ArrayList<>();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setLanguages(Context context, List<String> disabled) {
        disabledLanguages.clear();
        if (disabled != null) {
            disabledLanguages.addAll(disabled);
        }
    }

    public synchronized boolean isLanguageEnabled(String language) {
        return !disabledLanguages.contains(language);
    }
}
