/*
 * Marker interface that extends Span and adds no members.
 */
package o;

public interface CompatAdded extends Span {}
