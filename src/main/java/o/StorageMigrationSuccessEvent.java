/*
 * Analytics event value that describes a successful storage migration through six required
 * measures. toProperties flattens them into a map keyed by field name, plus an eventName entry.
 * equals, hashCode and toString all cover the same six fields, so two events with equal measures
 * compare equal and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class StorageMigrationSuccessEvent implements AnalyticsEvent {
    private final MigratedKeyCount migratedKeyCount;
    private final MigrationDuration migrationDuration;
    private final MigrationPercentage migrationPercentage;
    private final TotalKeyCount totalKeyCount;
    private final TotalStorageKeys totalStorageKeys;
    private final UnMigratedKeys unMigratedKeys;

    /**
     * Each argument is passed to ArgumentChecks.requireNonNull with its parameter name before any
     * field is assigned.
     */
    public StorageMigrationSuccessEvent(MigratedKeyCount _migratedKeyCount, MigrationDuration _migrationDuration, MigrationPercentage _migrationPercentage, TotalKeyCount _totalKeyCount, TotalStorageKeys _totalStorageKeys, UnMigratedKeys _unMigratedKeys) {
        ArgumentChecks.requireNonNull(_migratedKeyCount, "_migratedKeyCount");
        ArgumentChecks.requireNonNull(_migrationDuration, "_migrationDuration");
        ArgumentChecks.requireNonNull(_migrationPercentage, "_migrationPercentage");
        ArgumentChecks.requireNonNull(_totalKeyCount, "_totalKeyCount");
        ArgumentChecks.requireNonNull(_totalStorageKeys, "_totalStorageKeys");
        ArgumentChecks.requireNonNull(_unMigratedKeys, "_unMigratedKeys");
        this.migratedKeyCount = _migratedKeyCount;
        this.migrationDuration = _migrationDuration;
        this.migrationPercentage = _migrationPercentage;
        this.totalKeyCount = _totalKeyCount;
        this.totalStorageKeys = _totalStorageKeys;
        this.unMigratedKeys = _unMigratedKeys;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on each call, so a caller can modify the result without affecting
        // the event or later calls.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "StorageMigrationSuccess");
        map.put("migratedKeyCount", this.migratedKeyCount.getValue());
        map.put("migrationDuration", this.migrationDuration.getValue());
        map.put("migrationPercentage", this.migrationPercentage.getValue());
        // totalKeyCount is read with intValue, while the other five measures use getValue.
        map.put("totalKeyCount", this.totalKeyCount.intValue());
        map.put("totalStorageKeys", this.totalStorageKeys.getValue());
        map.put("unMigratedKeys", this.unMigratedKeys.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference comparison returns true at once and skips the field checks.
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(other instanceof StorageMigrationSuccessEvent)) {
            return false;
        }
        StorageMigrationSuccessEvent storageMigrationSuccessEvent = (StorageMigrationSuccessEvent) other;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ArgumentChecks.areEqual(this.migratedKeyCount, storageMigrationSuccessEvent.migratedKeyCount)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.migrationDuration, storageMigrationSuccessEvent.migrationDuration)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.migrationPercentage, storageMigrationSuccessEvent.migrationPercentage)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.totalKeyCount, storageMigrationSuccessEvent.totalKeyCount)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.totalStorageKeys, storageMigrationSuccessEvent.totalStorageKeys)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.unMigratedKeys, storageMigrationSuccessEvent.unMigratedKeys)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with multiplier 31 in int arithmetic, which wraps silently on
        // overflow. For example, hashes 1,0,0,0,0,0 give 31^5 = 28629151.
        return (((((((((this.migratedKeyCount.hashCode() * 31) + this.migrationDuration.hashCode()) * 31) + this.migrationPercentage.hashCode()) * 31) + this.totalKeyCount.hashCode()) * 31) + this.totalStorageKeys.hashCode()) * 31) + this.unMigratedKeys.hashCode();
    }

    @Override
    public String toString() {
        // The labels use the constructor's underscore-prefixed parameter names, not the field
        // names.
        return "StorageMigrationSuccess(_migratedKeyCount=" + this.migratedKeyCount + ", _migrationDuration=" + this.migrationDuration + ", _migrationPercentage=" + this.migrationPercentage + ", _totalKeyCount=" + this.totalKeyCount + ", _totalStorageKeys=" + this.totalStorageKeys + ", _unMigratedKeys=" + this.unMigratedKeys + ')';
    }
}
