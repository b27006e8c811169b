/*
 * Supplies an int from get, which may throw any checked Exception.
 */
package o;

public interface ThrowingIntSupplier {
    int get() throws Exception;
}
