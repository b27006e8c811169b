/*
 * Reads the "state" query parameter of a response Uri and turns it into a map of key-value pairs,
 * throwing AuthError when the parameter is absent.
 */
package app;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;
import java.util.Map;

public class ResponseStateParser {
    private final Uri uri;

    public ResponseStateParser(Uri uri) {
        this.uri = uri;
    }

    // Splits the "state" query parameter into its key=value pairs joined by '&'.
    public Map<String, String> getParameters() throws AuthError {
        String queryParameter = uri.getQueryParameter("state");
        if (queryParameter == null) {
            throw new AuthError(
                    String.format("Response does not have a state parameter: %s", uri.toString()),
                    AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
        }
        Map<String, String> hashMap = new HashMap<>();
        for (String str : TextUtils.split(queryParameter, "&")) {
            String[] split = TextUtils.split(str, "=");
            // Pieces that do not split into exactly two parts, such as "flag" or "a=b=c", are
            // skipped silently; for a repeated key the last value wins.
            if (!(split == null || split.length != 2)) {
                hashMap.put(split[0], split[1]);
            }
        }
        return hashMap;
    }
}
