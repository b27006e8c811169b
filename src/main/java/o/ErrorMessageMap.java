package o;

import java.util.HashMap;

/**
 * The texts shown for a server failure (5xx) of a given API endpoint, by endpoint. The default map
 * names none, so each failure shows the message its error policy chose.
 */
public enum ErrorMessageMap {
    DEFAULT;

    public HashMap<String, String> getDefaultErrorMessageMap() {
        return new HashMap<>();
    }
}
