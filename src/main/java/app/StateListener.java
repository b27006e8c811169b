package app;

/**
 * A listener that ListenerHolder keeps (added and removed by identity). No file calls a member of it,
 * so none is declared.
 */
public interface StateListener {
}
