package o;

/**
 * Abstract generic subtype of BaseCollection that adds no members of its own.
 */
abstract class AbstractSignatureList<E> extends BaseCollection<E> {}
