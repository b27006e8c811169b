package o

/**
 * Passes the input to f unchanged and wraps the result in a new ValueBox.
 */
class InstrumentWrapper(private val f: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(i: Any?): ValueBox<Any?> {
        return ValueBox<Any?>(f.invoke(i))
    }
}
