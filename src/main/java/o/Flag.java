package o;

/**
 * The type FlagProvider names; it holds nothing of its own.
 */
public interface Flag {
}
