package o;

/**
 * The interpolation strategy DefaultStrategyFactory supplies by default; no member is called yet.
 */
public class DefaultInterpolationStrategy implements InterpolationStrategy {
}
