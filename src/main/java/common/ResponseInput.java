/*
 * Immutable GraphQL input holding a URL, response headers and an optional response code, created
 * through Builder. build rejects a null url or headers, and the response code starts absent. The
 * marshaller writes the two required strings and writes responseCode only when its Input is
 * defined. Equality and the cached hash both use all three fields.
 */
package common;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ResponseInput implements InputType {
    /**
     * Lazy hash cache. Threads that race may each compute the hash, but all of them get the same
     * value.
     */
    private transient volatile boolean hashCodeComputed;
    private transient volatile int cachedHashCode;
    private final String url;
    private final String responseHeaders;
    private final Input<String> responseCode;

    ResponseInput(String url, String responseHeaders, Input<String> responseCode) {
        this.url = url;
        this.responseHeaders = responseHeaders;
        this.responseCode = responseCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("url", ResponseInput.this.url);
                writer.writeString("responseHeaders", ResponseInput.this.responseHeaders);
                // An absent Input writes nothing, rather than writing a null field.
                if (ResponseInput.this.responseCode.defined) {
                    writer.writeString("responseCode", (String) ResponseInput.this.responseCode.value);
                }
            }
        };
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Folds each field's hash in turn with the multiplier 1000003, url first. The result
            // can be cached because every field is final.
            this.cachedHashCode = ((this.url.hashCode() ^ 1000003) * 1000003 ^ this.responseHeaders.hashCode()) * 1000003
                    ^ this.responseCode.hashCode();
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseInput)) {
            return false;
        }
        ResponseInput other = (ResponseInput) obj;
        // Compares all three fields; url and headers are non-null when the object was created
        // through build.
        return this.url.equals(other.url) && this.responseHeaders.equals(other.responseHeaders) && this.responseCode.equals(other.responseCode);
    }

    public static final class Builder {
        private String url;
        private String responseHeaders;
        /**
         * Starts absent, so an unset response code is left out of the marshalled input.
         */
        private Input<String> responseCode = Input.absent();

        Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder responseHeaders(String responseHeaders) {
            this.responseHeaders = responseHeaders;
            return this;
        }

        public ResponseInput build() {
            // Each check throws with the given message when its field was never set.
            Utils.checkNotNull(this.url, "url == null");
            Utils.checkNotNull(this.responseHeaders, "responseHeaders == null");
            return new ResponseInput(this.url, this.responseHeaders, this.responseCode);
        }
    }
}
