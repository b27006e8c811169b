/*
 * Joins the kind and key instance interfaces for maps keyed by a comparable K.
 */
package o

import arrow.Kind

interface MapInstances<K : Comparable<K>> : KindInstance<Kind<Any?, K>>, KeyInstance<K>
