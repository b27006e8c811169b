package app;

/**
 * What DescriptorOwner.getDescriptor gives; only named.
 */
public class Descriptor {
}
