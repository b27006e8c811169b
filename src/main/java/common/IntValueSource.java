/*
 * Single-method source of an int value, read through intValue.
 */
package common;

public interface IntValueSource {
    public int intValue();
}
