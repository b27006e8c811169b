/*
 * Volley error listener that ignores the error it receives and calls GATT.onError().
 */
package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResponseErrorHandler implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        GATT.onError();
    }
}
