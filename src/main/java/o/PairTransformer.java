/*
 * Combines an input with a result value and returns a value of the input's type.
 */
package o;

public interface PairTransformer<TInput, TResult> {
    TInput apply(TInput input, TResult result);
}
