package o

/**
 * The contract type MediaIdSource names; it holds nothing of its own.
 */
interface TypedContract<A, B>
