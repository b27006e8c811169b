package o;

/**
 * The type TransportControlsCache names; it holds nothing of its own.
 */
public interface TransportControls {
}
