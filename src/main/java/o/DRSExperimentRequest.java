/*
 * Wraps a non-null list of API path strings as a value object whose equality, hash and text form
 * come from that list alone. The field carries a serialization name annotation.
 */
package o;

import java.util.List;

public final class DRSExperimentRequest {
    @SerializedField(name = "apiPaths")
    private final List<String> apiPaths;

    public DRSExperimentRequest(List<String> apiPaths) {
        // A null list is rejected here, so hashCode can call the list's hashCode without its own
        // null check.
        KotlinIntrinsics.checkNotNullParameter(apiPaths, "apiPaths");
        this.apiPaths = apiPaths;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DRSExperimentRequest)) {
            return false;
        }
        // The lists are compared by contents, so two requests holding different list objects with
        // the same paths in the same order are equal.
        if (!KotlinIntrinsics.areEqual(this.apiPaths, ((DRSExperimentRequest) obj).apiPaths)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.apiPaths.hashCode();
    }

    @Override
    public String toString() {
        return "DRSExperimentRequest(apiPaths=" + this.apiPaths + ')';
    }
}
