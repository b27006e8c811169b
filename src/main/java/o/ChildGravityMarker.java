/*
 * Empty marker interface: it declares no methods, only a type to implement.
 */
package o;

public interface ChildGravityMarker
{
}
