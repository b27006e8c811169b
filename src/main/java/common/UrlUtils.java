package common;

import com.app.dream11.dream11.DreamApplication;

/** Web page addresses on the app's environment. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The environment's base URL joined with the path, and the query when there is one. */
    public static String buildUrl(String path, String query, String environment) {
        String base = environment.endsWith("/") ? environment : environment + "/";
        String url = base + (path.startsWith("/") ? path.substring(1) : path);
        return query == null || query.isEmpty() ? url : url + "?" + query;
    }

    public static boolean isDebugMode() {
        return DreamApplication.getInstance().isDebugMode();
    }
}
