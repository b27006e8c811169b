package o;

import java.net.HttpURLConnection;

/**
 * The connection HttpConnector opens: the connected HttpURLConnection it holds.
 */
public final class HttpConnection implements Connection {
    private final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }
}
