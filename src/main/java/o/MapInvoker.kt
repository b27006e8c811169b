/*
 * Maps text's sequence value through WrapLambda, giving InnerMapLambda functions.
 */
package o

import arrow.Kind

class MapInvoker<F>(
        private val text: AlternativeKind<F>,
        private val event: Kind<F, *>
) : () -> Kind<F, *> {
    override fun invoke(): Kind<F, *> =
            with(text) { sequence<Nothing>().map(WrapLambda) }
}
