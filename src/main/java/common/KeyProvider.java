/*
 * Contract for any object that can supply a string key on demand.
 */
package common;

public interface KeyProvider {
    String getKey();
}
