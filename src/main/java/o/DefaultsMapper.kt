/*
 * Singleton function object that wraps any input, including null, in
 * getDefaultImpl.InstrumentAction.
 */
package o

object DefaultsMapper : dispatchOnFragmentStarted<Any?, getDefaultImpl> {

    override fun invoke(voidFrame: Any?): getDefaultImpl {
        return getDefaultImpl.InstrumentAction(voidFrame)
    }
}
