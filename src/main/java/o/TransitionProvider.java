/*
 * Extends TransitionSource with one accessor that returns a TransitionEntry of the same element
 * type.
 */
package o;

public abstract
interface TransitionProvider<E>
extends TransitionSource<E>
{
    TransitionEntry<E> getTransition();
}
