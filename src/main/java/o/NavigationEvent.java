/*
 * Empty marker interface with type parameters F and A.
 */
package o;

public interface NavigationEvent<F, A> {
}
