/*
 * Marker subtype of BaseType that adds no members.
 */
package app;

public interface ExtendedType extends BaseType {}
