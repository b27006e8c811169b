/*
 * Memberless subtype of TypeMarker that only adds a type identity.
 */
package common;

public interface StringTypeMarker extends TypeMarker {
}
