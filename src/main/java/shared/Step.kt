package shared

/**
 * One step of [Thunk.tailRecM]: [Loop] feeds its value back in, [Done] ends the loop with its value.
 */
sealed class Step<out A, out B> {
    class Loop<out A>(val next: A) : Step<A, Nothing>()

    class Done<out B>(val value: B) : Step<Nothing, B>()
}
