package o;

/**
 * Supplies a diff strategy and an interpolation strategy (DefaultStrategyFactory gives the
 * defaults).
 */
public interface StrategyFactory<T> {
    DiffStrategy<T> createDiff();

    InterpolationStrategy createInterpolate();
}
