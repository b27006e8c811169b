/*
 * Zero-argument function type extending Kotlin's Function marker, returning R.
 */
package o;

import kotlin.Function;

public interface NullaryFunction<R> extends Function<R> {
    R invoke();
}
