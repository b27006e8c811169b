/*
 * Opens a GET connection to a URL string and returns the already-connected HttpURLConnection
 * wrapped in an HttpConnection.
 */
package o;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnector implements Connector {

    @Override
    public Connection open(String url) throws IOException {
        HttpURLConnection conn =
                (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        conn.connect();
        return new HttpConnection(conn);
    }
}
