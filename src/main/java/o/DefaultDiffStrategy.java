package o;

/**
 * The diff strategy DefaultStrategyFactory supplies by default; no member is called yet.
 */
public class DefaultDiffStrategy<T> implements DiffStrategy<T> {
}
