package o;

/**
 * The type ModelStreamLoader names; it holds nothing of its own.
 */
public interface ConversionTarget {
}
