package o

import arrow.typeclasses.Alternative
import arrow.typeclasses.MonadFilter

/**
 * A single F must supply both MonadFilter and Alternative operations.
 */
interface Combining<F> : MonadFilter<F>, Alternative<F>
