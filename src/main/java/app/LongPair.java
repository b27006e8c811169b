/*
 * Contract for objects that expose two long values, read through first and second.
 */
package app;

public interface LongPair {
    long first();

    long second();
}
