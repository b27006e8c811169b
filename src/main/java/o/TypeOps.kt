package o

/**
 * The type PairOps names; it holds nothing of its own.
 */
interface TypeOps<out F>
