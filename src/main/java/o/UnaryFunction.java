/*
 * One-argument function type extending Kotlin's Function marker, mapping P1 to R.
 */
package o;

import kotlin.Function;

public interface UnaryFunction<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
