package o

/**
 * Combines the kind typeclass over key-fixed kinds with the key typeclass.
 */
interface KeyedTypeclass<K> : KindTypeclass<HigherKind<out Any?, K>>, KeyTypeclass<K> {

    companion object
}
