package o;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The event names the AppsFlyer tracker logs; it drops any other event. */
public final class AppsFlyerEvents {
    public static final Set<String> names = new CopyOnWriteArraySet<>();

    private AppsFlyerEvents() {
    }
}
