package o

import arrow.Kind
import arrow.core.identity

/**
 * Callback which applies the identity function
 */
private val identityFunction: (Kind<Any, Any?>) -> Kind<Any, Any?> = ::identity
