/*
 * Supplies one int value through getValue.
 */
package common;

public interface IntProvider {
    int getValue();
}
