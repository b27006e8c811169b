package common;

import android.content.Context;
import android.net.Uri;

/** Makes the image paths the chat service stores into full URLs. */
public final class UrlResolver {
    private static final String BASE_URL = "https://www.sampleapp.example/";
    private static UrlResolver instance;

    private UrlResolver() {
    }

    public static synchronized UrlResolver getInstance(Context context) {
        if (instance == null) instance = new UrlResolver();
        return instance;
    }

    /** A full URL stays as it is, a path is taken from the site's root, and nothing stays nothing. */
    public String resolve(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null) return url;
        return BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
    }
}
