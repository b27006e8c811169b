/*
 * Immutable value pairing an event key with a count; equality, hashing and the text form all use
 * both fields, and the key comparison in equals goes through ExpressionChecks.InstrumentAction.
 */
package com.instabug.library.diagnostics.sdkEvents.models;

import o.ExpressionChecks;

public final class SdkEvent {
    private final int count;
    private final String key;

    @Override
    public String toString() {
        // Produces text such as SDKEvent(key=crash, count=3), with the prefix spelled SDKEvent
        // rather than the class name.
        StringBuilder sb = new StringBuilder("SDKEvent(key=");
        sb.append(key);
        sb.append(", count=");
        sb.append(count);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Combines the key hash and the count with multiplier 31, so a key hashing to 10 with
        // count 2 gives 312.
        return (getKey().hashCode() * 31) + getCount();
    }

    /**
     * The key is passed with its parameter name to ExpressionChecks.InstrumentAction before
     * it is stored.
     */
    public SdkEvent(String key, int count) {
        ExpressionChecks.InstrumentAction((Object) key, "key");
        this.key = key;
        this.count = count;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkEvent)) {
            return false;
        }
        SdkEvent sdkEvent = (SdkEvent) other;
        if (!ExpressionChecks.InstrumentAction((Object) getKey(), (Object) sdkEvent.getKey())) {
            return false;
        }
        if (getCount() != sdkEvent.getCount()) {
            return false;
        }
        return true;
    }
}
