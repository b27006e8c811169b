/*
 * Exposes a Descriptor, typed through SelfReferencing on its own interface.
 */
package app;

public interface DescriptorOwner extends SelfReferencing<DescriptorOwner> {
    Descriptor getDescriptor();
}
