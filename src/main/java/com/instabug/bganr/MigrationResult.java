/*
 * Immutable result of a migration that pairs the incidents produced with the sessions they came
 * from. Both lists are required to be non-null. Equality and hash codes are based on both lists,
 * and toString prints them as MigrationResult(incidents=..., migratedSessions=...).
 */
package com.instabug.bganr;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {
    private final List incidents;
    private final List migratedSessions;
    public MigrationResult(List incidents, List migratedSessions) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Intrinsics.checkNotNullParameter(migratedSessions, "migratedSessions");
        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
    }
    public final List getIncidents() {
        return this.incidents;
    }
    public final List getMigratedSessions() {
        return this.migratedSessions;
    }
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationResult)) {
            return false;
        }
        MigrationResult migrationresult = (MigrationResult) obj;
        if (!Intrinsics.areEqual((java.lang.Object) this.incidents, (java.lang.Object) migrationresult.incidents)) {
            return false;
        }
        if (!Intrinsics.areEqual((java.lang.Object) this.migratedSessions, (java.lang.Object) migrationresult.migratedSessions)) {
            return false;
        }
        return true;
    }
    public int hashCode() {
        // Combines the two list hashes with a multiplier of 31, so swapping the lists between two
        // results changes the hash.
        return this.incidents.hashCode() * 31 + this.migratedSessions.hashCode();
    }
    public java.lang.String toString() {
        java.lang.String incidents = "MigrationResult(incidents=" + this.incidents;
        incidents += ", migratedSessions=";
        incidents += this.migratedSessions + ")";
        return incidents;
    }
}
