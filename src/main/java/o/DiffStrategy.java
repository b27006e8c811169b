package o;

/**
 * The diff strategy a StrategyFactory supplies; no member is called yet.
 */
public interface DiffStrategy<T> {
}
