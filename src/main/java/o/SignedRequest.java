/*
 * Request carrying a BigInteger start and end, a count and a header map on top of BaseRequest's
 * name and attributes. The fields are fixed at construction, and headers are stored and returned
 * as the same map instance. markCompleted sets an AtomicBoolean flag that is never cleared.
 */
package o;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SignedRequest extends BaseRequest {
    private final AtomicBoolean completed = new AtomicBoolean(false);
    private final int count;
    private final BigInteger end;
    private final Map<String, String> headers;
    private final BigInteger start;

    public SignedRequest(BigInteger start, BigInteger end, int count, String name, Map<String, String> headers, Map<String, String> attributes) {
        super(name, attributes);
        this.start = start;
        this.end = end;
        this.count = count;
        this.headers = headers;
    }

    public void markCompleted() {
        this.completed.set(true);
    }

    public BigInteger getStart() {
        return this.start;
    }

    public BigInteger getEnd() {
        return this.end;
    }

    public int getCount() {
        return this.count;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }
}
