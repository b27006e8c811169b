package o

import arrow.Kind
import arrow.core.identity

object KindValueIdentityFunction : (Kind<*, *>) -> Kind<*, *> {

    /**
     * Keeps no state, so one shared instance serves every use.
     */
    override fun invoke(p1: Kind<*, *>): Kind<*, *> = identity(p1)
}
