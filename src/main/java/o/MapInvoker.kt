package o

import o.dispatchOnFragmentStopped
import o.onNavigationEvent

class MapInvoker<F>(
        private val text: AlternativeKind<F>,
        private val event: onNavigationEvent<F, *>
) : dispatchOnFragmentStopped<onNavigationEvent<F, *>> {
    /**
     * Each call maps text's sequence, typed as Nothing, through WrapLambda.
     */
    override fun invoke(): onNavigationEvent<F, *> =
            text.map(text.sequence<Nothing>(), WrapLambda)
}
