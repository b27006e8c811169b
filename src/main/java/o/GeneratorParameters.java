package o;

/**
 * The type BytesGenerator names; it holds nothing of its own.
 */
public interface GeneratorParameters {
}
