package o

internal class DeferredRightOperation(
    private val either: EitherValue<*, *>,
    private val rightOperation: (Any?, Thunk) -> Thunk,
    private val initial: Thunk
) : () -> Thunk {
    /**
     * Throws ClassCastException unless either is a Right.
     */
    override fun invoke(): Thunk =
        rightOperation((either as EitherValue.Right<*>).value, initial)
}
