package o

/**
 * Input must be Boolean: true wraps value in SomeValue.Default, false gives NoValue.instance.
 */
class BooleanChoice(private val value: Any?) : (Any?) -> Any? {
    fun invoke(p0: Boolean): MaybeValue.Stub =
        if (p0) SomeValue.Default(value) else NoValue.instance

    override fun invoke(p0: Any?): Any? = invoke(p0 as Boolean)
}
