package app;

/**
 * The base DescriptorOwner extends with its own type as T; only named.
 */
public interface SelfReferencing<T> {
}
