package o;

/**
 * Base URLs of the app's backend. The setting d11.baseUrl (a system property) names the host;
 * the GraphQL endpoint and its subscription socket live under it.
 */
public final class BaseUrls {

    private static final String BASE_URL_SETTING = "d11.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private BaseUrls() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getGraphqlBaseUrl() {
        return getBaseUrl() + "graphql";
    }

    public static String getSubscriptionUrl() {
        return getGraphqlBaseUrl().replaceFirst("^http", "ws");
    }
}
