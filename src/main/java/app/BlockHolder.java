/*
 * Wraps the suspending block that a DeepRecursiveScope runs, rejecting a null block at
 * construction.
 */
package app;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class BlockHolder<T, R> {
    private final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> block;

    public final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> getBlock() {
        return this.block;
    }

    /**
     * Accepts a wildcard-typed block and casts it to the exact stored type, so getBlock can hand
     * it back without casts at the call site.
     */
    public BlockHolder(Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block) {
        ParameterChecks.checkNotNullParameter(block, "block");
        this.block = (Function3) block;
    }
}
