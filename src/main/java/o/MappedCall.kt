package o

internal class MappedCall(
    private val value: Any?
) : (HigherKind<Any?, Any>) -> CallbackHolder {
    /**
     * Applies each held function to the captured value; the argument must be a CallbackHolder.
     */
    override fun invoke(
        it: HigherKind<Any?, Any>
    ): CallbackHolder = (it as CallbackHolder).transform { f: (Any?) -> Any? -> f.invoke(value) }
}
