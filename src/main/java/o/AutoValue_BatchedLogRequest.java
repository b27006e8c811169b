package o;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

/**
 * Holds the list behind getLogRequests(); the reference is stored as given, not copied.
 */
final class AutoValue_BatchedLogRequest extends BatchedLogRequest {
    private final List<LogRequest> logRequests;

    /**
     * A null list is rejected with NullPointerException.
     */
    AutoValue_BatchedLogRequest(List<LogRequest> list) {
        if (list != null) {
            this.logRequests = list;
            return;
        }
        throw new NullPointerException("Null logRequests");
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BatchedLogRequest with an equal getLogRequests() list counts as equal, not only this class.
        if (!(obj instanceof BatchedLogRequest)) {
            return false;
        }
        return this.logRequests.equals(((BatchedLogRequest) obj).getLogRequests());
    }

    public int hashCode() {
        // The list hash XOR a fixed constant.
        return this.logRequests.hashCode() ^ 1000003;
    }
}
