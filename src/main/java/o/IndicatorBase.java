/*
 * Package-private abstract subclass of ElementContainer that declares no members of its own.
 */
package o;

abstract class IndicatorBase<E> extends ElementContainer<E> {
}
