/*
 * Declares a single computation of an integer strategy from a StrategyInput and a flag.
 */
package o;

public interface StrategyCalculator {
    int calculateStrategy(StrategyInput input, boolean flag) throws Exception;
}
