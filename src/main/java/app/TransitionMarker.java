/*
 * Empty interface; implementing it adds a type but no members or behavior.
 */
package app;

public interface TransitionMarker {}
