package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * The variant of the splash animation experiment this user is in, as stored in the device's
 * settings with the other experiments ("experiment_" and the key); "A" until one is stored.
 */
public final class SplashVariant {
    static final String KEY = "experiment_splash_animation";
    private static final SplashVariant INSTANCE = new SplashVariant();

    private SplashVariant() {
    }

    public static SplashVariant getInstance() {
        return INSTANCE;
    }

    public String getName() {
        return DreamApplication.getInstance().getSettings().getString(KEY, "A");
    }
}
