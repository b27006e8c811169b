package o;

/**
 * The type EmitterSubscribable names; it holds nothing of its own.
 */
public interface ItemEmitter<T> {
}
