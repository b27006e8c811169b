package app;

/** Maps one event to another; app.IdentityFunction hands each event back unchanged. */
public interface EventMapper<T> {
    T map(T event);
}
