/*
 * Marker interface that inherits everything from SurroundingTextSource and adds no members.
 */
package o;

public interface ConfigWrapper extends SurroundingTextSource {
}
