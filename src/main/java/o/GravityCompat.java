/*
 * Abstract base whose key, value and label accessors return null unless overridden.
 */
package o;

abstract class GravityCompat<T> {
    String getKey() {
        return null;
    }

    String getValue() {
        return null;
    }

    String getLabel() {
        return null;
    }
}
