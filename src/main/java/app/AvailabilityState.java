/*
 * Immutable pair of an enabled flag and an availability code. The constructor passes the code to
 * RuntimeChecks.checkNotNullParameter before storing either value.
 */
package app;

import com.alralin.commons.AvailabilityCode;

public final class AvailabilityState {
    private final AvailabilityCode availability;
    private final boolean enabled;

    public AvailabilityState(boolean enabled, AvailabilityCode availability) {
        RuntimeChecks.checkNotNullParameter(availability, "availability");
        this.enabled = enabled;
        this.availability = availability;
    }

    public final AvailabilityCode getAvailability() {
        return this.availability;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
