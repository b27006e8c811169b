package common;

/**
 * The app's server-side configuration: refreshed from the API, with the server's clock.
 */
public interface ServiceConfig {
    void refresh();

    void fetchServerTime();

    boolean isCodepushEnabled();
}
