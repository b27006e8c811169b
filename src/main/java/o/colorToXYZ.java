package o;

import java.util.List;

/**
 * Holds the list behind valueOf(); the reference is stored as given, not copied.
 */
final class colorToXYZ extends setAlphaComponent {
    private final List<onHeaderDecoded> logRequests;

    /**
     * A null list is rejected with NullPointerException.
     */
    colorToXYZ(List<onHeaderDecoded> list) {
        if (list != null) {
            this.logRequests = list;
            return;
        }
        throw new NullPointerException("Null logRequests");
    }

    @Override
    public List<onHeaderDecoded> valueOf() {
        return this.logRequests;
    }

    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any setAlphaComponent with an equal valueOf() list counts as equal, not only this class.
        if (!(obj instanceof setAlphaComponent)) {
            return false;
        }
        return this.logRequests.equals(((setAlphaComponent) obj).valueOf());
    }

    public int hashCode() {
        // The list hash XOR a fixed constant.
        return this.logRequests.hashCode() ^ 1000003;
    }
}
