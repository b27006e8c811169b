package o

import o.dispatchOnFragmentStarted
import o.onNavigationEvent
import o.warmup

object NavigationIdentityFunction : dispatchOnFragmentStarted<onNavigationEvent<*, *>, onNavigationEvent<*, *>> {
    /**
     * Holds no state; every value goes through warmup.Instrument.
     */
    override fun invoke(value: onNavigationEvent<*, *>): onNavigationEvent<*, *> = warmup.Instrument(value)
}
