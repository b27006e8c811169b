package o;

/**
 * The type JsonWritable names; it holds nothing of its own.
 */
public interface KeyValueEscaper {
}
