/*
 * Supplies a primitive long value on demand, without boxing.
 */
package app;

public interface LongSource {
    long getAsLong();
}
