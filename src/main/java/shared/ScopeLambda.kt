package shared

/**
 * Returns a block that runs [c] on its receiver and hands the result to the receiver's [BindingScope.wrap]
 */
fun <A> wrapResult(c: suspend BindingScope.() -> A): suspend BindingScope.() -> Any? = { wrap(c()) }
