/*
 * setCurrentRequest selects the request that later writes are charged to and fetches its cached
 * RequestProgress, if any. All three write overloads funnel into addBytes. On the first bytes for
 * a request, addBytes creates a RequestProgress from the handler and registers it in requestEdges,
 * then adds the count to its max. Writes made while no request is set are neither counted nor
 * recorded, so setCurrentRequest must come before the writes it should capture.
 */
package o;

import android.os.Handler;

import com.facebook.GraphRequest;
import com.facebook.RequestOutputStream;
import com.facebook.RequestProgress;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Counts bytes written without storing them, and credits each count to the request most recently
 * passed to setCurrentRequest.
 */
public final class ViewGroupUtils extends OutputStream implements RequestOutputStream {
    /**
     * Running total across all requests, kept as an int, so counts are truncated by the cast in
     * addBytes.
     */
    private int byteCount;
    /**
     * Cached map entry for the current request; it stays null until that request's first write
     * creates one.
     */
    private RequestProgress currentEdges;
    private final Handler handler;
    private GraphRequest request;
    private final Map<GraphRequest, RequestProgress> requestEdges;

    public ViewGroupUtils(Handler handler) {
        this.handler = handler;
        this.requestEdges = new HashMap();
    }

    public final int getByteCount() {
        return this.byteCount;
    }

    @Override
    public void setCurrentRequest(GraphRequest graphRequest) {
        this.request = graphRequest;
        // Switching back to an earlier request reuses its existing progress object, so its totals
        // keep accumulating rather than restarting.
        this.currentEdges = graphRequest != null ? this.requestEdges.get(graphRequest) : null;
    }

    public final Map<GraphRequest, RequestProgress> getRequestEdges() {
        return this.requestEdges;
    }

    @Override
    public void write(byte[] buffer) {
        ExpressionChecks.InstrumentAction(buffer, "buffer");
        addBytes((long) buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        ExpressionChecks.InstrumentAction(buffer, "buffer");
        // Only length is counted; offset has no effect because no bytes are copied.
        addBytes((long) length);
    }

    @Override
    public void write(int value) {
        addBytes(1);
    }

    public final void addBytes(long count) {
        GraphRequest graphRequest = this.request;
        if (graphRequest != null) {
            // Lazy creation means a request that never receives bytes never appears in
            // requestEdges.
            if (this.currentEdges == null) {
                RequestProgress edges = new RequestProgress(this.handler, graphRequest);
                this.currentEdges = edges;
                this.requestEdges.put(graphRequest, edges);
            }
            RequestProgress currentEdges = this.currentEdges;
            if (currentEdges != null) {
                currentEdges.addToMax(count);
            }
            // Example: writing 10 bytes for request A and then 5 for B leaves byteCount at 15, A's
            // max at 10 and B's max at 5.
            this.byteCount += (int) count;
        }
    }
}
