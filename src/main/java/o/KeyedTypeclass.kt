/*
 * Joins KindTypeclass over Kind<out Any?, K> with KeyTypeclass for the same K.
 */
package o

import arrow.Kind

interface KeyedTypeclass<K> : KindTypeclass<Kind<out Any?, K>>, KeyTypeclass<K> {

    companion object
}
