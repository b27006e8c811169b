package o;

/**
 * An object an ObjectPool keeps for reuse.
 */
interface Poolable {
}
