package o

object KindValueIdentityFunction : (KindValue) -> KindValue {

    /**
     * Keeps no state, so one shared instance serves every use.
     */
    override fun invoke(p1: KindValue): KindValue = identity(p1)
}
