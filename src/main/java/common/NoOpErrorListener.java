/*
 * Volley error listener with an empty callback, for requests whose failures need no handling.
 */
package common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Ignores request errors.
public final class NoOpErrorListener implements Response.ErrorListener {
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
