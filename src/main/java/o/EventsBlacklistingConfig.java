/*
 * Value holder for one non-null base URL, with equality, hashing and string form all derived from
 * that URL alone.
 */
package o;

public final class EventsBlacklistingConfig {

    private final String baseUrl;

    public EventsBlacklistingConfig(String baseUrl) {
        // Rejecting null here is what lets hashCode call baseUrl.hashCode() with no null guard.
        NullChecks.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof o.EventsBlacklistingConfig))
            return false;
        o.EventsBlacklistingConfig config = (o.EventsBlacklistingConfig) other;
        if (!NullChecks.areEqual((Object) this.baseUrl, (Object) config.baseUrl))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.baseUrl.hashCode();
    }

    @Override
    public String toString() {
        // Renders as EventsBlacklistingConfig(baseUrl=...) with the URL inserted verbatim.
        return "EventsBlacklistingConfig(baseUrl=" + this.baseUrl + ')';
    }
}
