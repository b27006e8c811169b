/*
 * Declares PairOps, a TypeOps subtype holding only an empty Defaults class.
 */
package o

internal interface PairOps<out F : Any> : TypeOps<F> {
    class Defaults
}
