package o

/**
 * Same as InstrumentWrapper: f's result comes back in a new ValueBox.
 */
class InstrumentWrapperAlt(private val f: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(i: Any?): ValueBox<Any?> {
        return ValueBox<Any?>(f.invoke(i))
    }
}
