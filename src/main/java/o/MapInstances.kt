package o

/**
 * Keys are restricted to Comparable types.
 */
interface MapInstances<K : Comparable<K>> : KindInstance<Kind<Any?, K>>, KeyInstance<K>
