/*
 * Marker interface with no methods; implementing types are only tagged by it.
 */
package o;

public interface RadioOption {
}
