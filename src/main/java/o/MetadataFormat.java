package o;

/**
 * The format of a metadata record that o.MetadataReader's readHeader and readBody are told.
 * Nothing reads a member of it, so it declares none.
 */
public interface MetadataFormat {
}
