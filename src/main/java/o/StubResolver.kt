package o

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

internal class StubResolver<G, V>(private val g: (G) -> V, private val valueInlined: G) : (Option<*>) -> Option<*> {

    /**
     * None becomes g(valueInlined); a present value is rewrapped as Some.
     */
    override fun invoke(it: Option<*>): Option<*> =
    when (it) {
            is None -> g.invoke(valueInlined) as Option<*>
            is Some<*> -> Some(it.t)
    }
}
