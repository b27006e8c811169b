package o;

/**
 * The body of one metadata record that o.MetadataReader.readBody returns. Nothing reads a member
 * of it, so it declares none.
 */
public interface MetadataBody {
}
