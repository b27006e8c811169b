package o

import arrow.Kind
import arrow.typeclasses.Applicative

class RatingMapper(
    private val mapper: Applicative<Any?>,
    private val sessionInfo: SessionInfo<Any?>,
    private val container: Kind<Any?, Any?>,
    private val f: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * f's result must be a Kind; the original input becomes the BooleanChoice value.
     */
    override fun invoke(p0: Any?): Kind<Any?, Any?> =
        with(mapper) { (f.invoke(p0) as Kind<Any?, *>).map(BooleanChoice(p0)) }
}
