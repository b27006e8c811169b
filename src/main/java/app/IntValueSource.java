/*
 * Contract for anything that can report a single int value on demand.
 */
package app;

public interface IntValueSource {
    int getValue();
}
