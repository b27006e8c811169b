package o;

/**
 * The type StrategyCalculator names; it holds nothing of its own.
 */
public interface StrategyInput {
}
