package o;

/**
 * The interpolation strategy a StrategyFactory supplies; no member is called yet.
 */
public interface InterpolationStrategy {
}
