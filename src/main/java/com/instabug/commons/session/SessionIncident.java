/*
 * Holds one incident recorded against a session: its session id, optional incident id, type,
 * validation status and timestamp. Instances are immutable value objects whose equals, hashCode
 * and toString cover all five fields, so two records with the same fields are interchangeable in
 * sets and maps.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import o.ExpressionChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionIncident {
    private final String sessionId;
    private final String incidentId;
    private final Incident.Type incidentType;
    private final int validationStatus;
    private final long timestamp;

    /**
     * incidentId may be null; hashCode handles that case, and SessionIncidentsKt later drops null
     * ids when building session data.
     */
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long timestamp) {
        ExpressionChecks.InstrumentAction((Object) sessionId, "sessionId");
        ExpressionChecks.InstrumentAction(incidentType, "incidentType");
        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.timestamp = timestamp;
    }

    // Default-arguments constructor: bit 8 defaults validationStatus to 0, bit 16 defaults timestamp to now.
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long timestamp, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 24 sets both bits, giving validationStatus 0 and the current
        // clock time, while a mask of 0 keeps both passed values.
        this(sessionId, incidentId, incidentType, (defaultsMask & 8) != 0 ? 0 : validationStatus, (defaultsMask & 16) != 0 ? System.currentTimeMillis() : timestamp);
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getIncidentId() {
        return this.incidentId;
    }

    public final Incident.Type getIncidentType() {
        return this.incidentType;
    }

    public final int getValidationStatus() {
        return this.validationStatus;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Only a strictly positive status counts, so 0 (the default) and any negative value read as
     * not validated.
     */
    public final boolean isValidated() {
        return this.validationStatus > 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionIncident)) {
            return false;
        }
        SessionIncident sessionIncident = (SessionIncident) other;
        // Equality needs all five fields to match, so the same incident with a different timestamp
        // or status is a different object.
        return ExpressionChecks.InstrumentAction((Object) this.sessionId, (Object) sessionIncident.sessionId) && ExpressionChecks.InstrumentAction((Object) this.incidentId, (Object) sessionIncident.incidentId) && this.incidentType == sessionIncident.incidentType && this.validationStatus == sessionIncident.validationStatus && this.timestamp == sessionIncident.timestamp;
    }

    public int hashCode() {
        // Folds the same five fields as equals with the usual 31 multiplier; a null incidentId
        // adds 0.
        return (((((((this.sessionId.hashCode() * 31) + (this.incidentId == null ? 0 : this.incidentId.hashCode())) * 31) + this.incidentType.hashCode()) * 31) + this.validationStatus) * 31) + Long.hashCode(this.timestamp);
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("SessionIncident(sessionId=").append(this.sessionId).append(", incidentId=").append(this.incidentId).append(", incidentType=").append(this.incidentType).append(", validationStatus=").append(this.validationStatus).append(", timestamp=");
        append.append(this.timestamp);
        append.append(')');
        return append.toString();
    }
}
