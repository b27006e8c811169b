package app;

/**
 * A type parameterized with itself (DescriptorOwner).
 */
public interface SelfReferencing<T extends SelfReferencing<T>> {
}
