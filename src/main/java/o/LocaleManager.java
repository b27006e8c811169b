package o;

import android.content.Context;

import java.util.List;

/** The app's languages: the config's list of those turned off is handed here; nothing in this build reads it, so none is kept. */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public void setLanguages(Context context, List<String> disabled) {
    }
}
