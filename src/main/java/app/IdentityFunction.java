/*
 * Event mapper that returns each event unchanged after a null check. All instances compare equal
 * and share hash code zero.
 */
package app;

public final class IdentityFunction<T> implements EventMapper<T> {
    @Override // app.EventMapper
    public T map(T event) {
        NullChecks.checkNotNullParameter(event, "event");
        return event;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IdentityFunction;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
