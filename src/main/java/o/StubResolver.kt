package o

internal class StubResolver<G, V>(private val g: (G) -> V, private val valueInlined: G) : (OptionalValue<*>) -> OptionalValue<*> {

    /**
     * Empty becomes g(valueInlined); a present value is rewrapped as PresentValue.
     */
    override fun invoke(it: OptionalValue<*>): OptionalValue<*> =
    when (it) {
            is EmptyValue -> g.invoke(valueInlined) as OptionalValue<*>
            is PresentValue<*> -> PresentValue(it.value)
    }
}
