package o

/**
 * Function object that returns the given throwable unchanged.
 */
object ThrowableIdentity : (Throwable) -> Throwable {
    override fun invoke(it: Throwable): Throwable =
        IdentityFunctions.identity(it)
}
