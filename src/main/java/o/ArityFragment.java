/*
 * Kotlin Function that also reports its arity, the number of parameters it accepts.
 */
package o;

import kotlin.Function;

public interface ArityFragment<R> extends Function<R> {
    int getArity();
}
