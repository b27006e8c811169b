package o;

/**
 * The header of one metadata record that o.MetadataReader.readHeader returns. Nothing reads a
 * member of it, so it declares none.
 */
public interface MetadataHeader {
}
