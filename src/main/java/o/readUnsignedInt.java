package o;

/**
 * Abstract subtype of check that adds no members of its own. K sits alongside check's T.
 */
public abstract class readUnsignedInt<K, T> extends check<T> {
}
