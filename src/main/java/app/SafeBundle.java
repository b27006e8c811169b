/*
 * Keeps a private clone of a Bundle and reads typed values from it as OptionalValue. A null or
 * missing key, or a value of the wrong type, gives an empty result instead of an exception. Long
 * lookups also accept a stored Integer and widen it.
 */
package app;

import android.os.Bundle;

import o.OptionalValue;
import o.PerfLogger;

public final class SafeBundle {
    private final Bundle bundle;

    static {
        PerfLogger.getInstance();
    }

    public SafeBundle() {
        this(new Bundle());
    }

    public SafeBundle(Bundle bundle) {
        // Because of the clone, later changes to the caller's Bundle do not show up here.
        this.bundle = (Bundle) bundle.clone();
    }

    public boolean hasKey(String str) {
        return str != null && this.bundle.containsKey(str);
    }

    public OptionalValue<Boolean> getBoolean(String str) {
        if (!hasKey(str)) {
            return OptionalValue.empty();
        }
        try {
            return OptionalValue.of((Boolean) this.bundle.get(str));
        } catch (ClassCastException e) {
            String message = e.getMessage();
            return OptionalValue.empty();
        }
    }

    public OptionalValue<Float> getFloat(String str) {
        if (!hasKey(str)) {
            return OptionalValue.empty();
        }
        try {
            return OptionalValue.of((Float) this.bundle.get(str));
        } catch (ClassCastException e) {
            String message = e.getMessage();
            return OptionalValue.empty();
        }
    }

    public OptionalValue<Long> getLong(String str) {
        // A stored Integer 7 fails this instanceof test and comes back through getInt as Long 7.
        // Widening from int to long never loses value.
        if (hasKey(str) && this.bundle.get(str) instanceof Long) {
            return OptionalValue.of((Long) this.bundle.get(str));
        }
        OptionalValue<Integer> intValue = getInt(str);
        if (intValue.isPresent()) {
            return OptionalValue.ofNullable(Long.valueOf((long) ((int) intValue.get().intValue())));
        }
        return OptionalValue.empty();
    }

    /**
     * Used only by getLong as its fallback path.
     */
    private OptionalValue<Integer> getInt(String str) {
        if (!hasKey(str)) {
            return OptionalValue.empty();
        }
        try {
            return OptionalValue.of((Integer) this.bundle.get(str));
        } catch (ClassCastException e) {
            e.getMessage();
            return OptionalValue.empty();
        }
    }
}
