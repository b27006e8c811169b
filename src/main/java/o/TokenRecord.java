package o;

/**
 * The type ExpiryPolicy names; it holds nothing of its own.
 */
public interface TokenRecord {
}
