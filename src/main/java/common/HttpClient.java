package common;

import com.app.dream11.core.service.HttpInterface;

/**
 * The app's REST API as the services use it.
 */
public interface HttpClient {
    HttpInterface getApi();

    /** The REST API built by the network module. */
    class Default implements HttpClient {
        private final HttpInterface api;

        public Default(HttpInterface api) {
            this.api = api;
        }

        @Override
        public HttpInterface getApi() {
            return api;
        }
    }
}
