package o;

import java.io.IOException;

/**
 * Opens a connection to a URL; HttpConnector does it over HttpURLConnection.
 */
public interface Connector {
    Connection open(String url) throws IOException;
}
