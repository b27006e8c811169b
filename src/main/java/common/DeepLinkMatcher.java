package common;

import android.net.Uri;

/**
 * Tells the app's own deep links (its "sampleapp" scheme, as its notifications build them) from
 * ordinary web links.
 */
public final class DeepLinkMatcher {

    static final String APP_SCHEME = "sampleapp";

    private DeepLinkMatcher() {
    }

    public static boolean isDeepLink(String url) {
        if (url == null) {
            return false;
        }
        return APP_SCHEME.equalsIgnoreCase(Uri.parse(url.trim()).getScheme());
    }
}
