/*
 * Immutable wrapper that holds one non-null value or is empty, with a null field meaning empty. of
 * rejects null with NullPointerException, ofNullable maps null to empty, and get throws
 * NoSuchElementException when empty.
 */
package o;

import java.util.NoSuchElementException;

public final class OptionalValue<T> {
    private final T value;

    private OptionalValue() {
        this.value = null;
    }

    private OptionalValue(T value) {
        if (value != null) {
            this.value = value;
            return;
        }
        throw new NullPointerException("value for optional is empty.");
    }

    /**
     * Makes a new instance on each call, so two empty values are not the same reference.
     */
    public static <T> OptionalValue<T> empty() {
        return new OptionalValue<>();
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public static <T> OptionalValue<T> ofNullable(T value) {
        if (value == null) {
            return empty();
        }
        return of(value);
    }

    public T get() {
        T current = this.value;
        if (current != null) {
            return current;
        }
        throw new NoSuchElementException("No value present");
    }

    public boolean isPresent() {
        return this.value != null;
    }
}
