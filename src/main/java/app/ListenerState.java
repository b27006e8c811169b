package app;

/**
 * The state a ListenerHolder reports (getState). No file reads its fields, so none is declared.
 */
public class ListenerState {
}
