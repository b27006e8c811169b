/*
 * Identity function typed for higher-kinded values, returning its argument unchanged.
 */
package o

import arrow.Kind
import arrow.core.identity

internal val IdentityFunction: (Kind<*, *>) -> Kind<*, *> = ::identity
