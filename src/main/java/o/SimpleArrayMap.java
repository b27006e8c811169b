/*
 * Processes a queued request's response body. It logs the raw text, parses it into a JSONObject,
 * hands that to the wrapped responseHandler and then notifies responseListener. A null body is
 * logged and ignored. Failures are split into two catch scopes, so only errors in parsing or in
 * the handler reach errorHandler.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

public class SimpleArrayMap extends SparseArrayKt {
    private final putCount errorHandler;
    private final SparseArrayCompat responseHandler;
    private final CleverTapInstanceConfig config;
    private final colIndexOfValue responseListener;
    private final colPut logger;

    /**
     * The logger is read from config once here, so config must be usable at construction time.
     */
    public SimpleArrayMap(CleverTapInstanceConfig config, putCount errorHandler, colIndexOfValue responseListener, SparseArrayCompat responseHandler) {
        this.responseHandler = responseHandler;
        this.config = config;
        this.logger = config.getLogger();
        this.errorHandler = errorHandler;
        this.responseListener = responseListener;
    }

    @Override
    public void processResponse(JSONObject jsonBody, String stringBody, Context context) {
        if (stringBody == null) {
            this.logger.verbose(this.config.getAccountId(), "Problem processing queue response, response is null");
            return;
        }
        try {
            colPut log = this.logger;
            String accountId = this.config.getAccountId();
            StringBuilder sb = new StringBuilder("Trying to process response: ");
            sb.append(stringBody);
            log.verbose(accountId, sb.toString());
            // Invalid JSON throws here and goes to the outer catch, which reports through
            // errorHandler.onError() and skips both the handler and the listener.
            JSONObject response = new JSONObject(stringBody);
            this.responseHandler.processResponse(response, stringBody, context);
            // The listener has its own catch, so a listener exception never reaches errorHandler
            // and the handler's completed work stands.
            try {
                this.responseListener.onResponse(context, response);
            } catch (Throwable t) {
                this.config.getAccountId();
                colPut.getSignupData();
            }
        } catch (Throwable t) {
            putCount handler = this.errorHandler;
            handler.onError();
            this.config.getAccountId();
            colPut.getSignupData();
        }
    }
}
